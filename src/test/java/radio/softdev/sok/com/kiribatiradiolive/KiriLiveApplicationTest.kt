/*
 * Checks under Robolectric that starting the application leaves Koin holding a preference-backed
 * ILocalStorage, initializes MobileAds with the app ad id and subscribes to the informed topic,
 * and that this storage round-trips values through its preference file. Robolectric creates the
 * application again before each test, so startup runs each time. tearDown stops Koin so the next
 * startup can register its modules again.
 */
package radio.softdev.sok.com.kiribatiradiolive

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import radio.softdev.sok.com.kiribatiradiolive.service.ILocalStorage
import radio.softdev.sok.com.kiribatiradiolive.service.SharedPreferenceLocalStorage

@RunWith(RobolectricTestRunner::class)
class KiriLiveApplicationTest {

    /**
     * The application Robolectric builds from the manifest; the first assertion checks that it is
     * KiriLiveApplication.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startStartsKoinAdsAndTopic() {
        assertTrue(app is KiriLiveApplication)
        assertTrue(GlobalContext.get().get<ILocalStorage>() is SharedPreferenceLocalStorage)
        // MobileAds and FirebaseMessaging here are the stubs, which only record what the app
        // passed to them.
        assertEquals(app.getString(R.string.app_ad_id), MobileAds.appId)
        assertTrue(app.getString(R.string.informed_topic) in FirebaseMessaging.getInstance().topics)
    }

    @Test
    fun localStorageStoresGetsAndRemovesInItsPreferenceFile() {
        val storage = GlobalContext.get().get<ILocalStorage>()
        // Both lookups return the same object, so Koin hands out one shared storage instance.
        assertSame(storage, GlobalContext.get().get<ILocalStorage>())
        // A key that is missing reads as an empty string, not null.
        assertEquals("", storage.get("station"))

        storage.store("Radio Kiribati", "station")
        assertEquals("Radio Kiribati", storage.get("station"))
        // Reading the file directly shows that store writes to the private preference file named
        // by preference_key_file, instead of keeping the value only in memory.
        val file = app.getSharedPreferences(app.getString(R.string.preference_key_file), Context.MODE_PRIVATE)
        assertEquals("Radio Kiribati", file.getString("station", null))

        storage.remove("station")
        assertEquals("", storage.get("station"))
        // remove deletes the key from the file instead of writing an empty value.
        assertTrue("station" !in file.all)
    }
}
