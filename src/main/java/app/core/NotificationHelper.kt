/*
 * Sets up the app's default notification channel and relays received notification payloads to
 * EventBus subscribers, wrapped in NotificationReceivedEvent. Channel creation uses the context
 * passed to the method, not the one held by the instance.
 */
package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.jaldevex.app.R
import com.jaldevex.app.data.NotificationReceivedEvent
import org.greenrobot.eventbus.EventBus

class NotificationHelper(private val context: Context) {

    fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26; on older versions this method does nothing. Creating a
        // channel whose ID already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val description = context.getString(R.string.channel_description)

            val channel =
                NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = description
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun postNotificationEvent(payload: Any) {
        // Delivered to whatever NotificationReceivedEvent subscribers are registered on the
        // default bus when the event is posted.
        EventBus.getDefault().post(NotificationReceivedEvent(payload))
    }

}
