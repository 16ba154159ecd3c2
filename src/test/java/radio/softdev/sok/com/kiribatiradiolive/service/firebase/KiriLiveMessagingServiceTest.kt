/*
 * Delivers fake push messages to KiriLiveMessagingService and checks that the last complete
 * message is cached in ILocalStorage and shown as a single notification. deliver builds the Intent
 * that the stubbed FirebaseMessagingService reads. It first checks that the manifest resolves the
 * messaging action to this service, then keys each extra by a string resource so the data keys
 * match the app's. Each delivery creates a fresh service and runs one start command, so anything
 * kept between messages lives only in storage and in the notification manager.
 */
package radio.softdev.sok.com.kiribatiradiolive.service.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radio.softdev.sok.com.kiribatiradiolive.MainActivity
import radio.softdev.sok.com.kiribatiradiolive.R
import radio.softdev.sok.com.kiribatiradiolive.service.ILocalStorage

@RunWith(RobolectricTestRunner::class)
class KiriLiveMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!

    @After
    fun tearDown() = stopKoin()

    /**
     * Each pair holds a string resource id for the data key and the value sent under it. Passing
     * no pairs sends a message with empty data.
     */
    private fun deliver(vararg data: Pair<Int, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(KiriLiveMessagingService::class.java.name, app.packageManager.resolveService(intent, 0)?.serviceInfo?.name)
        data.forEach { (key, value) -> intent.putExtra(app.getString(key), value) }
        // startCommand makes the stub turn the extras into a RemoteMessage and call
        // onMessageReceived before this returns.
        Robolectric.buildService(KiriLiveMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun messageIsCachedAndPostedAsNotificationOpeningMainScreen() {
        deliver(R.string.title_key to "Old news", R.string.data_key to "Yesterday")
        deliver(R.string.title_key to "News", R.string.data_key to "Radio is live")
        // A message without a title or a body leaves the cache and the notification as they were.
        deliver(R.string.data_key to "No title")
        deliver()

        val storage = GlobalContext.get().get<ILocalStorage>()
        assertEquals("News", storage.get(KiriLiveMessagingService.STORAGE_KEY_TITLE))
        assertEquals("Radio is live", storage.get(KiriLiveMessagingService.STORAGE_KEY_MSG))

        // Four deliveries produce one notification. Both complete messages use id 1993, so "News"
        // replaces "Old news".
        assertEquals(1, shadowOf(manager).size())
        val notification = shadowOf(manager).getNotification(1993)
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Radio is live", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notication_icon, notification.smallIcon.resId)
        // With auto-cancel set, the notification goes away once it is tapped.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(app.getString(R.string.fcm_channel_id), notification.channelId)
        // The channel must exist with high importance. On Android 8 and later, this lets the
        // notification appear as heads-up.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.channelId).importance)
        // The content intent is a PendingIntent. Its shadow exposes the saved Intent, which must
        // target MainActivity so that a tap opens the main screen.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
    }
}
