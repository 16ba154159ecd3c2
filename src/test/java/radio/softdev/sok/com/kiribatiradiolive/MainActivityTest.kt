/*
 * Checks the MainActivity that Robolectric builds: it is the launcher entry, it takes its theme
 * from jn.a_2, and it creates a delegate for the "main" component. A back press finishes it at the
 * default SDK but moves its task back when SDK_INT is 30. The second test fakes SDK_INT through
 * reflection, so tearDown restores the saved value and stops the Koin instance that the
 * application starts for each test.
 */
package radio.softdev.sok.com.kiribatiradiolive

import android.os.Build
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Saved when the test instance is created, before any test changes it.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        stopKoin()
    }

    @Test
    fun launcherStartsWithThemeAndDelegateAndFinishesOnBackPress() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, launch?.component?.className)
        // setup runs create, start and resume, so by this point the stub's onCreate has built the
        // delegate through V.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(jn.a_2.a, activity.themeResId)
        assertEquals("main", activity.delegate?.mainComponentName)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun backPressOnAndroid11SendsTaskBack() {
        // Set before the activity is built, so every SDK check the activity makes sees 30.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }
}
