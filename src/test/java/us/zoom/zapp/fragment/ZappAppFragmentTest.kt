/*
 * Hosts ZappAppFragment in a Robolectric FragmentActivity and pushes values into the shared flows
 * of the activity-scoped ZappCallBackViewModel. After each push it idles the main looper so
 * collectors run before the asserts on appComponent and launcherComponent. Handler runs are
 * counted from ShadowLog messages starting with "[handler]", which proves each call-back is
 * handled once. Other tests feed collectors directly with flowOf, check which open request
 * finishes the screen, and check how the LiveData observer adapters compare.
 */
package us.zoom.zapp.fragment

import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import us.zoom.proguard.IActionSheetAction
import us.zoom.proguard.ZappActionSheetViewModel
import us.zoom.proguard.ZappCallBackViewModel
import us.zoom.proguard.ZappOpenAppResult
import us.zoom.proguard.ZappPageState
import us.zoom.proguard.ZappTitleBarAction
import us.zoom.proguard.ZappVerifyUrlResult
import us.zoom.zapp.protos.ZappProtos.ZappAuthorizeResult
import us.zoom.zapp.protos.ZappProtos.ZappContext

/** The in-meeting apps page collects the screen's call-backs into its components while its view is started. */
@RunWith(RobolectricTestRunner::class)
class ZappAppFragmentTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: ZappAppFragment
    private lateinit var callBacks: ZappCallBackViewModel

    @Before
    fun showPage() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = ZappAppFragment()
        // commitNow adds the fragment synchronously, so its components exist when the view model
        // is fetched below.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Scoped to the activity; the tests rely on the fragment collecting from this same
        // instance.
        callBacks = ViewModelProvider(controller.get())[ZappCallBackViewModel::class.java]
        // Lets the fragment's collectors subscribe before the first send; a value emitted before
        // any subscriber exists is dropped by a non-replaying shared flow.
        shadowOf(getMainLooper()).idle()
    }

    private fun <T> MutableSharedFlow<T>.send(value: T) {
        // tryEmit gives false when a subscriber cannot take the value without suspending; idling
        // afterwards lets the main-looper collectors handle it before the caller asserts.
        assertTrue(tryEmit(value))
        shadowOf(getMainLooper()).idle()
    }

    private fun openApp(appId: String) = fragment.appComponent.onOpenVerifiedZappPage(ZappVerifyUrlResult(appId))

    /**
     * Example: after one loadingStates send, handled("ZappLauncherComponent", "updateLoading") is
     * 1; it would be 2 if two collectors forwarded the value.
     */
    private fun handled(tag: String, handler: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith("[$handler]") }

    @Test
    fun startersCollectWhileStartedAndStopWhenStopped() {
        callBacks.invitationPages.send("app-1")
        callBacks.loadingStates.send(true)
        assertEquals("app-1", fragment.appComponent.invitationAppId)
        assertTrue(fragment.launcherComponent.isLoading)
        assertTrue(fragment.launcherComponent.getZappUiViewModel()!!.loading)

        // Once stopped, collection ends, so the two sends below must leave the earlier values in
        // place.
        controller.pause().stop()
        callBacks.invitationPages.send("app-2")
        callBacks.loadingStates.send(false)
        assertEquals("app-1", fragment.appComponent.invitationAppId)
        assertTrue(fragment.launcherComponent.isLoading)

        controller.start()
        // Restarting resubscribes the collectors; the idle lets them start before the next send.
        shadowOf(getMainLooper()).idle()
        callBacks.invitationPages.send("app-3")
        assertEquals("app-3", fragment.appComponent.invitationAppId)
    }

    @Test
    fun eachCallBackReachesItsHandlerOnce() {
        val app = fragment.appComponent
        val launcher = fragment.launcherComponent
        openApp("app-1")
        assertEquals("app-1", app.manager.layout?.appId)
        callBacks.closeZappEvents.send("app-1")
        assertNull(app.manager.layout)
        assertEquals(1, handled("ZappAppComponent", "closeZapp"))
        openApp("app-1")
        // The action sheet's Close comes from its own activity-scoped view model, not from
        // callBacks; app-1 was reopened above so there is a page to close.
        ViewModelProvider(controller.get())[ZappActionSheetViewModel::class.java].actions.send(IActionSheetAction.Close)
        assertNull(app.manager.layout)
        val icon = File("icon.png")
        callBacks.downloadedIcons.send("app-1" to icon)
        assertSame(icon, app.downloadedIcons["app-1"])
        callBacks.invitationPages.send("app-1")
        callBacks.openRequests.send(ZappOpenAppResult("app-2"))
        val authorizeResult = ZappAuthorizeResult()
        callBacks.authResults.send(authorizeResult)
        assertSame(authorizeResult, launcher.authorizeResult)
        val context = ZappContext()
        callBacks.contexts.send(context)
        assertSame(context, launcher.detailPageContext)
        callBacks.loadingStates.send(true)

        // closeZapp is already checked as 1 above; each handler name doubles as the assertion
        // message.
        for (handler in listOf(
            "onHandleActionSheetAction", "onDownloadedIconReceived", "onInvitationPageShouldShow",
            "onZappOpenRequestReceived",
        )) assertEquals(handler, 1, handled("ZappAppComponent", handler))
        for (handler in listOf("onAuthResultReceived", "showDetailPageByZappContext", "updateLoading")) {
            assertEquals(handler, 1, handled("ZappLauncherComponent", handler))
        }
    }

    @Test
    fun routersWithoutAStarterReachTheirHandlers() = runBlocking {
        val app = fragment.appComponent
        openApp("app-1")
        // Each collector gets its component directly, without a lifecycle starter; the app
        // component's Close clears the shown page.
        flowOf(ZappTitleBarAction.Close).collect(TitleBarActionCollector(app))
        assertNull(app.manager.layout)
        flowOf(ZappPageState.Loaded).collect(PageStateCollector(app))
        assertEquals(ZappPageState.Loaded, app.pageState)
        val context = ZappContext()
        flowOf(context).collect(ZappContextCollector(fragment.launcherComponent))
        assertSame(context, fragment.launcherComponent.detailPageContext)
        // Checked first, so the finish below must come from the launcher's Close.
        assertFalse(controller.get().isFinishing)
        flowOf(ZappTitleBarAction.Close).collect(TitleBarActionCollector(fragment.launcherComponent))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun jsAppActionFinishesOnlyTheShownAppsScreen() {
        openApp("app-1")
        // app-1 is shown, so a request for app-2 leaves the activity running, while one for app-1
        // finishes it.
        callBacks.openRequests.send(ZappOpenAppResult("app-2"))
        assertFalse(controller.get().isFinishing)
        callBacks.openRequests.send(ZappOpenAppResult("app-1"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun observerAdaptersDeliverAndAreRemovedByTheWrappedFunction() {
        val values = mutableListOf<Any?>()
        val function: (String) -> Unit = { values += it }
        val liveData = MutableLiveData("a")
        // The LiveData already holds "a", so each observeForever delivers "a" at once.
        liveData.observeForever(LiveDataObserverAdapter(function))
        liveData.observeForever(FunctionObserver { values += it })
        // A new adapter around the same function removes the first one, so adapters compare by
        // their wrapped function.
        liveData.removeObserver(LiveDataObserverAdapter(function))
        liveData.value = "b"
        // "a" once per observer, then "b" only from the FunctionObserver; a second "b" would mean
        // the removal missed.
        assertEquals(listOf("a", "a", "b"), values)
    }
}
