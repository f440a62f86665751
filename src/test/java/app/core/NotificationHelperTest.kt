/*
 * Checks that NotificationHelper registers one channel whose id, name and description come from
 * string resources, even when it is asked twice.
 */
package app.core

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push notifications' channel that the home screen creates at start. */
@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    @Test
    fun channelIsCreatedOnceWithTheAppsNameAndDescription() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val helper = NotificationHelper(app)
        helper.createNotificationChannel(app)
        // The second call must not add another channel; single() below fails if the manager holds
        // none or more than one.
        helper.createNotificationChannel(app)

        val manager = app.getSystemService(NotificationManager::class.java)
        val channel = manager.notificationChannels.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), channel.id)
        assertEquals(app.getString(R.string.channel_name), channel.name)
        assertEquals(app.getString(R.string.channel_description), channel.description)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
    }
}
