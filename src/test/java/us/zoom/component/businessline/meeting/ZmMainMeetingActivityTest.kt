package us.zoom.component.businessline.meeting

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import us.zoom.proguard.ZmAppModule
import us.zoom.proguard.ZmMeetingComponent

/** The meeting screen, started from its intent as the manifest registers it. */
@RunWith(RobolectricTestRunner::class)
class ZmMainMeetingActivityTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    // Compose's snapshot notices go out on the main looper: run what the closed screens left there,
    // or later compose tests of this sandbox never hear of their state changes.
    @After
    fun runWhatTheScreensLeft() = shadowOf(Looper.getMainLooper()).idle()

    private fun intent() = Intent(ApplicationProvider.getApplicationContext(), ZmMainMeetingActivity::class.java)

    @Test
    fun startedFromItsIntentItShowsThePagesAndTellsStartAndStop() {
        val intent = intent()
        assertNotNull(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager.resolveActivity(intent, 0))
        val screen = Robolectric.buildActivity(ZmMainMeetingActivity::class.java, intent).setup()

        for (text in listOf("Main Content", "Control TopStart", "Control BottomEnd", "Tip Top", "Popup Bottom", "Alert Center", "Leave")) {
            composeRule.onNodeWithText(text).assertExists()
        }
        assertTrue(ZmAppModule.appStateNotifier().isAppActive)
        screen.pause().stop()
        assertFalse(ZmAppModule.appStateNotifier().isAppActive)
        screen.destroy()
    }

    @Test
    fun leaveClosesThePagesFinishesAndReleasesTheMeetingService() {
        val screen = Robolectric.buildActivity(ZmMainMeetingActivity::class.java, intent()).setup()
        val rootController = ZmMeetingComponent.pageServices().rootPageService()

        composeRule.onNodeWithText("Leave").performClick()
        assertTrue(screen.get().isFinishing)
        // the pages are still on screen: their controllers clear only once they leave it
        assertEquals(0, clears())
        screen.pause().stop().destroy()
        assertEquals(5, clears())

        // the meeting service was released with its page services: the next meeting gets new controllers
        val next = Robolectric.buildActivity(ZmMainMeetingActivity::class.java, intent()).setup()
        assertNotSame(rootController, ZmMeetingComponent.pageServices().rootPageService())
        next.pause().stop().destroy()
    }

    @Test
    fun aRecreatedScreenClosesTheOldPagesAndShowsNewOnes() {
        val screen = Robolectric.buildActivity(ZmMainMeetingActivity::class.java, intent()).setup()
        screen.recreate()
        // the old pages released their controllers, which the new pages take up again
        assertEquals(5, clears())
        composeRule.onNodeWithText("Main Content").assertExists()
        screen.pause().stop().destroy()
    }

    private fun clears() = ShadowLog.getLogsForTag("ZmAbsComposePageController").count { it.msg.endsWith("->onClear") }
}
