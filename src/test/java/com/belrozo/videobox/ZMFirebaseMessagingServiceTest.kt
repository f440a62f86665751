/*
 * Sends data-only FCM messages to ZMFirebaseMessagingService and checks what it produces. The
 * kinds are badge broadcasts, chat messages with localized text and stripped ranges, reminders,
 * mail, marketing pushes and a default chat for unknown keys. Each push resets the last handled
 * time and builds a fresh service. Notifications are read back from the shadow NotificationManager
 * by tag with id 0. The messenger's connection flag outlives a test, so it is reset after each
 * one.
 */
package com.belrozo.videobox

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.proguard.BadgeHelper
import us.zoom.proguard.ZmAppContext

/** Pushes of each kind through the meeting app's push service to the strategy groups. */
@RunWith(RobolectricTestRunner::class)
class ZMFirebaseMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow keeps the posted notifications so they can be looked up by tag and id below.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * The connection flag lives in the ZmAppContext singleton, so it is put back to not connected
     * after each test.
     */
    @After
    fun disconnect() = ZmAppContext.getInstance().zoomMessenger.setConnectionGood(false)

    private fun push(vararg data: Pair<String, String>) {
        // Resets the handled time to -1 before each push; the badge test checks that it becomes
        // positive once a push is handled.
        ZMFirebaseMessagingService.setLastPushHandledTime(-1)
        val service = Robolectric.buildService(ZMFirebaseMessagingService::class.java).create().get()
        // Calls onMessageReceived directly on the created service with only a data map.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build())
    }

    /**
     * Every kind is posted with id 0 and told apart by its tag, such as message:s1 or mail.
     */
    private fun posted(tag: String): Notification? = notifications.getNotification(tag, 0)

    private fun text(n: Notification?, key: String) = n?.extras?.getCharSequence(key)?.toString()

    /**
     * Badge changes are broadcasts with ACTION_BADGE_COUNT_UPDATE and the count in badge_count;
     * the -1 default marks a missing extra.
     */
    private fun badges() = shadowOf(app).broadcastIntents.filter { it.action == BadgeHelper.ACTION_BADGE_COUNT_UPDATE }

    @Test
    fun badgeOnlyPushSetsTheBadgeAndPostsNothing() {
        push("badge" to "3")
        // The string 3 from the data map arrives as the int 3, broadcast once.
        assertEquals(listOf(3), badges().map { it.getIntExtra("badge_count", -1) })
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(ZMFirebaseMessagingService.getLastPushHandledTime() > 0)
    }

    @Test
    fun chatMessageIsPostedWithItsLocalizedTextAndBadge() {
        // The font style has no stripped (0x800) range: the text stays whole.
        push(
            "senderid" to "s1", "badge" to "2", "loc-key" to "%1\$@ in %2\$@:%3\$@",
            "loc-args" to "[\"Ann\",\"Team\",\"see you at 5\"]", "rt" to "[{\"type\":1,\"startpos\":0,\"endpos\":2}]",
        )
        // Tagged by sender id. With its three args, loc-key formats to first in second, then a
        // colon, then third; the part before the colon becomes the title and the rest the text.
        val n = posted("message:s1")
        assertEquals("Ann in Team", text(n, Notification.EXTRA_TITLE))
        assertEquals("see you at 5", text(n, Notification.EXTRA_TEXT))
        // Only this push's badge, 2, has been broadcast so far in this test.
        assertEquals(listOf(2), badges().map { it.getIntExtra("badge_count", -1) })

        // A stripped range is cut out of the message body.
        push("senderid" to "s2", "sendername" to "Bob", "mb" to "ab[quote]cd", "rt" to "[{\"type\":2048,\"startpos\":2,\"endpos\":8}]")
        // endpos is inclusive: indices 2 through 8 are the seven characters of [quote], and
        // cutting them leaves abcd.
        assertEquals("abcd", text(posted("message:s2"), Notification.EXTRA_TEXT))
    }

    @Test
    fun chatIsSkippedWhileConnectedOrForceDisabledAndABadgeOfZeroClearsAll() {
        // While the messenger reports a good connection, a chat push posts nothing.
        ZmAppContext.getInstance().zoomMessenger.setConnectionGood(true)
        push("senderid" to "s1", "mb" to "hi")
        assertTrue(notifications.allNotifications.isEmpty())
        ZmAppContext.getInstance().zoomMessenger.setConnectionGood(false)

        // commit writes synchronously, so the next push already sees the flag.
        app.getSharedPreferences("zm_settings", Context.MODE_PRIVATE).edit().putBoolean("forceDisableGCM", true).commit()
        push("senderid" to "s1", "mb" to "hi")
        assertTrue(notifications.allNotifications.isEmpty())
        app.getSharedPreferences("zm_settings", Context.MODE_PRIVATE).edit().clear().commit()

        push("senderid" to "s1", "mb" to "hi")
        // With neither condition set, the same push posts one notification.
        assertEquals(1, notifications.allNotifications.size)
        // A badge of 0 leaves no notification posted.
        push("badge" to "0", "senderid" to "s1")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun reminderPushPostsAReminderAtTheMessageTime() {
        push(
            "senderid" to "s1", "session_id" to "sess9", "msg_feature" to "131072", "msg_timestamp" to "1700000000000",
            "loc-key" to "%1\$@:%2\$@", "loc-args" to "[\"Ann\",\"call me\"]",
        )
        // The push has a session_id and a msg_feature, and it is tagged reminder with the session
        // id rather than the sender id.
        val n = posted("reminder:sess9")!!
        assertEquals("Reminder", text(n, Notification.EXTRA_TITLE))
        // Same colon format as chat, but the whole formatted string is the text under a fixed
        // title.
        assertEquals("Ann:call me", text(n, Notification.EXTRA_TEXT))
        // The notification's when is the msg_timestamp value, in milliseconds.
        assertEquals(1700000000000L, n.`when`)
        // The reminder is not also posted as a chat message.
        assertNull(posted("message:s1"))
    }

    @Test
    fun mailAndMarketingGoToTheirHandlersAndAnUnknownKeyToTheDefaultChat() {
        // The mail-internal-data key selects the mail handler; its title and body come straight
        // from the data.
        push("mail-internal-data" to "{}", "title" to "New mail", "body" to "From Ann")
        assertEquals("New mail", text(posted("mail"), Notification.EXTRA_TITLE))
        // Exactly one notification, so the mail was not posted as chat as well.
        assertEquals(1, notifications.allNotifications.size)

        push("marketingPush" to "1", "title" to "Offer", "body" to "Half price", "link" to "https://example.org/p", "campaignId" to "c7")
        val offer = posted("marketing:c7")!!
        assertEquals("Half price", text(offer, Notification.EXTRA_TEXT))
        // The content intent opens the pushed link with ACTION_VIEW.
        val tap = shadowOf(offer.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("https://example.org/p", tap.dataString)

        push("foo" to "bar")
        // With no known key and no senderid, the push falls back to chat under tag message:null,
        // titled with the app's label.
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), text(posted("message:null"), Notification.EXTRA_TITLE))
    }
}
