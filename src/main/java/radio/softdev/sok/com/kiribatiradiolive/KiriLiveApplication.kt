package radio.softdev.sok.com.kiribatiradiolive

import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import radio.softdev.sok.com.kiribatiradiolive.service.appModule

class KiriLiveApplication : MultiDexApplication() {

    /**
     * This runs on every launch, so the topic is subscribed again each time; repeat subscriptions
     * are idempotent.
     */
    override fun onCreate() {
        super.onCreate()

        // Koin must be started here, before any component such as the messaging service resolves
        // ILocalStorage by inject.
        startKoin {
            // Print Koin logs (Optional)
            androidLogger()

            // Pass the application as the Android context
            androidContext(this@KiriLiveApplication)

            // Pass application modules to koin
            modules(appModule)
        }

        // Initialize ads
        MobileAds.initialize(this, getString(R.string.app_ad_id))

        // Subscribe this app to the notifications topic
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.informed_topic))
    }

}
