package radio.softdev.sok.com.kiribatiradiolive.service.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import radio.softdev.sok.com.kiribatiradiolive.MainActivity
import radio.softdev.sok.com.kiribatiradiolive.R
import radio.softdev.sok.com.kiribatiradiolive.service.ILocalStorage

class KiriLiveMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily from Koin on first access, after the Application has started Koin.
     */
    private val mLocalStorage: ILocalStorage by inject()

    /**
     * Both the data key and the title key must be present; a message that lacks either posts no
     * notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Let's extract the title and body
        val body = remoteMessage.data[getString(R.string.data_key)]
        val title = remoteMessage.data[getString(R.string.title_key)]

        // Create a notification for the received push notification
        if (body != null && title != null) sendNotification(body, title)
    }

    /**
     * Caches the latest title and body under fixed keys, then posts a notification that reopens
     * MainActivity.
     */
    private fun sendNotification(messageBody: String, title: String) {
        // Replace the previously cached notification
        mLocalStorage.remove(STORAGE_KEY_TITLE)
        mLocalStorage.remove(STORAGE_KEY_MSG)

        // Save current notification
        mLocalStorage.store(title, STORAGE_KEY_TITLE)
        mLocalStorage.store(messageBody, STORAGE_KEY_MSG)

        // Prepare pending intent to reopen the app on click
        val pendingIntent = Intent(this, MainActivity::class.java).let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Request code 0 is the same on every call, and FLAG_ONE_SHOT lets the intent fire
            // only once.
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        // Notification channel id
        val channelId = getString(R.string.fcm_channel_id)

        // Get the default notification tone
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Let's show
        with(
            NotificationCompat.Builder(this, channelId)
            ) {
            setSmallIcon(R.drawable.ic_notication_icon)
            setContentTitle(title)
            setContentText(messageBody)
            setAutoCancel(true)
            setSound(defaultSoundUri)

            // Priority applies below API 26; from O onward the channel's importance governs.
            priority = NotificationCompat.PRIORITY_HIGH

            setContentIntent(pendingIntent)

            // Notifications are managed by a system service.
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From API 26 a notification needs a channel, and repeat creation with the same id is
            // allowed; the fixed id 1993 makes each notification replace the previous one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    "Important Updates",
                    NotificationManager.IMPORTANCE_HIGH
                )

                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Display new notification
            notificationManager.notify(1993, build())
        }
    }

    companion object {

        /**
         * These keys hold only the most recent notification, since each message overwrites both.
         */
        const val STORAGE_KEY_TITLE = "fcm_message_key_title"
        const val STORAGE_KEY_MSG = "fcm_message_key_msg"
    }
}
