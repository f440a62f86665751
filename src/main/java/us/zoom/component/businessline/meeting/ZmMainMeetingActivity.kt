/*
 * Hosts the meeting UI as five Compose pages, lays them out by the device's fold posture and fans
 * activity events out to them. onCreate creates the pages and records them in allPages. It then
 * seeds the fold mode and the window size class and starts their listeners, so the first
 * broadcasts reach every page. The setContent block reads screenFoldMode to pick the tabletop,
 * book or flat layout, and draws a leave button on top. Fold modes arrive through
 * FoldableEventsCollector while the activity is STARTED, and size classes are recomputed on
 * configuration changes. Leaving sets releaseOnDestroy, closes the pages and finishes, so
 * onDestroy releases the meeting service instead of closing the pages again.
 */
package us.zoom.component.businessline.meeting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.WindowMetricsCalculator

import kotlinx.coroutines.launch

import us.zoom.component.businessline.meeting.business.page.ZmMeetingControlPage
import us.zoom.component.businessline.meeting.business.page.ZmMeetingPopupPage
import us.zoom.component.businessline.meeting.business.page.ZmMeetingRootPage
import us.zoom.component.businessline.meeting.business.page.ZmMeetingTipPage
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.ZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ZMBasicButtonSizes
import us.zoom.prism.compose.widgets.button.ZMBasicButtonVariations
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.proguard.Logger
import us.zoom.proguard.ZmAppModule
import us.zoom.proguard.ZmComposeHost
import us.zoom.proguard.ZmMeetingAlertPage
import us.zoom.proguard.ZmMeetingComponent
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Main meeting activity. It creates all sub composable pages, and
 * manages the lifecycle of the activity.
 */
class ZmMainMeetingActivity : ZMActivity(), ZmComposeHost {
    /**
     * Each page stays null until createPages runs, and the layouts call it through ?., so a page
     * that does not exist is simply not drawn.
     */
    private var rootPage: ZmMeetingRootPage? = null
    private var controlPage: ZmMeetingControlPage? = null
    private var tipPage: ZmMeetingTipPage? = null
    private var popupPage: ZmMeetingPopupPage? = null
    private var alertPage: ZmMeetingAlertPage? = null
    /**
     * Set only by leaveMeeting, after which onDestroy releases the meeting service instead of
     * closing pages that leaveMeeting already closed.
     */
    private var releaseOnDestroy = false

    /**
     * Holds the five pages from createPages in creation order; fold modes, size classes, activity
     * results and permission results are all broadcast over this list.
     */
    internal val allPages: MutableList<ZmAbsComposePage> = mutableListOf()

    /**
     * Compose state read inside setContent, so each write from listenToFoldableEvents or
     * FoldModeCollector recomposes with the matching layout; null falls through to the flat
     * layout.
     */
    internal val screenFoldMode = mutableStateOf<ScreenFoldMode?>(null)
    /**
     * Last size class sent to the pages, compared on each configuration change so that pages are
     * told only when the class really differs.
     */
    private val windowSize = mutableStateOf<WindowSizeClass?>(null)

    /**
     * Used for Flat and also for null or any other mode: the five pages are emitted one after
     * another with no split, so all of them share the full screen.
     */
    @Composable
    private fun LayoutForFlatMode() {
        // All pages share the whole screen.
        rootPage?.MainPage()
        controlPage?.MainPage()
        tipPage?.MainPage()
        popupPage?.MainPage()
        alertPage?.MainPage()
    }

    @Composable
    private fun LayoutForBookMode() {
        // Two boxes of equal weight sit side by side around a 10 dp gap, matching a vertical
        // half-opened hinge. The meeting content, tips and alerts go on the left; the controls and
        // popups go on the right.
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
        ) {
            // Left half
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
            ) {
                rootPage?.MainPage()
                tipPage?.MainPage()
                alertPage?.MainPage()

            }
            // Space between the halves
            Spacer(modifier = Modifier.width(10.dp))
            // Right half
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
            ) {
                controlPage?.MainPage()
                popupPage?.MainPage()
            }
        }
    }

    @Composable
    private fun LayoutForTabletopMode() {
        // Same split as book mode but stacked. weight(1f) on both boxes gives each half of the
        // height left after the spacer, so an 800 dp tall window gives (800 - 10) / 2 = 395 dp per
        // half.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
        ) {
            // Top half
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
            ) {
                rootPage?.MainPage()
                tipPage?.MainPage()
                alertPage?.MainPage()
            }
            // Space between the halves
            Spacer(modifier = Modifier.height(10.dp))
            // Bottom half
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
            ) {
                controlPage?.MainPage()
                popupPage?.MainPage()
            }
        }
    }

    /**
     * Called from leaveMeeting before finish(), and from onDestroy for any other destroy.
     */
    private fun closePages() {
        // A page that was never created is skipped by ?., so this can run before or without
        // createPages.
        Logger.log(TAG, "closePages called")
        rootPage?.destroy()
        controlPage?.destroy()
        tipPage?.destroy()
        popupPage?.destroy()
        alertPage?.destroy()
    }

    /**
     * Converts the current window bounds from pixels to dp by dividing by display density, then
     * lets WindowSizeClass classify the result; for example, 2400 x 1080 px at density 3.0 becomes
     * 800 x 360 dp.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun computeWindowSizeClasses(): WindowSizeClass {
        val wm = WindowMetricsCalculator.getOrCreate()
        val metrics = wm.computeCurrentWindowMetrics(this)
        val density = resources.displayMetrics.density
        val width = metrics.bounds.width() / density
        val height = metrics.bounds.height() / density
        return WindowSizeClass.calculateFromSize(DpSize(Dp(width), Dp(height)))
    }

    /**
     * Builds the five pages in a fixed order, each from its own service in
     * ZmMeetingComponent.pageServices() with this activity as host, and appends each one to
     * allPages. It must run before the listeners start, because they broadcast to allPages
     * immediately.
     */
    private fun createPages() {
        Logger.log(TAG, "createPages called")
        rootPage =
            ZmMeetingRootPage(
                ZmMeetingComponent.pageServices().rootPageService(),
                this,
                null
            ).also {
                allPages.add(it)
            }
        controlPage =
            ZmMeetingControlPage(
                ZmMeetingComponent.pageServices().controlPageService(),
                this,
                null
            ).also {
                allPages.add(it)
            }
        tipPage =
            ZmMeetingTipPage(
                ZmMeetingComponent.pageServices().tipPageService(),
                this,
                null
            ).also {
                allPages.add(it)
            }
        popupPage =
            ZmMeetingPopupPage(
                ZmMeetingComponent.pageServices().popupPageService(),
                this,
                null
            ).also {
                allPages.add(it)
            }
        alertPage =
            ZmMeetingAlertPage(
                ZmMeetingComponent.pageServices().alertPageService(),
                this,
                null
            ).also {
                allPages.add(it)
            }
    }

    /**
     * Reached both from the leave button and from requestClosePage.
     */
    private fun leaveMeeting() {
        Logger.log(TAG, "leaveMeeting called")
        // Must be set before finish() so that the later onDestroy takes the release branch rather
        // than closing the pages a second time.
        releaseOnDestroy = true
        closePages()
        finish()
    }

    private fun listenToFoldableEvents() {
        Logger.log(TAG, "listenToFoldableEvents called")
        // Start in flat mode until the first folding feature is reported.
        screenFoldMode.value = ScreenFoldMode.Flat
        // Pages receive Flat immediately, before any folding feature has been reported; this
        // seeding runs once, not on each restart of collection.
        allPages.forEach {
            it.onScreenFoldModeChanged(ScreenFoldMode.Flat)
        }
        // Collect fold events only while the activity is at least STARTED.
        lifecycleScope.launch {
            // Each restart calls collectFoldEvents again, which builds a fresh WindowInfoTracker
            // flow, so distinctUntilChanged only filters repeats within one STARTED period.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                FoldableEventsCollector(this@ZmMainMeetingActivity).collectFoldEvents()
            }
        }
    }

    /**
     * Sends the size class computed now to every page, then recomputes it on each configuration
     * change the window delivers.
     */
    private fun listenToScreenSizeEvents() {
        Logger.log(TAG, "listenToScreenSizeEvents called")
        val initialWindowSizeClasses = computeWindowSizeClasses()
        windowSize.value = initialWindowSizeClasses
        allPages.forEach {
            it.onWindowSizeChanged(initialWindowSizeClasses)
        }

        // Set up a listener for configuration changes
        val rootView = window?.decorView as? ViewGroup ?: return
        // An empty child View is attached to the decor view only to receive
        // onConfigurationChanged. If the decor view is missing or not a ViewGroup, the method has
        // already returned and pages keep the initial class.
        rootView.addView(object : View(this) {
            override fun onConfigurationChanged(newConfig: Configuration) {
                super.onConfigurationChanged(newConfig)
                val latestSize = computeWindowSizeClasses()
                // Equality on WindowSizeClass skips changes that keep the same class, such as a
                // font-scale change that leaves the window bounds as they were.
                if (windowSize.value != latestSize) {
                    windowSize.value = latestSize
                    allPages.forEach {
                        it.onWindowSizeChanged(latestSize)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to each page in allPages after the superclass has handled it.
        allPages.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order matters here: the pages must exist before the two listeners broadcast, and both states
     * are set before setContent first reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log(TAG, "onCreate called")
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(Color.BLACK)
        disableFinishActivityByGesture(true)
        // SCREEN_ORIENTATION_SENSOR lets the device sensor rotate the screen to any of the four
        // orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        createPages()
        listenToFoldableEvents()
        listenToScreenSizeEvents()
        setContent {
            ZMPrismTheme(ZMPrismColors.Dark) {
                // Reading the state inside composition subscribes this block, so a new fold mode
                // swaps the layout; Tabletop and Book get split layouts, while Flat and null share
                // the full-screen one.
                val currentScreenFoldMode = screenFoldMode.value
                when (currentScreenFoldMode) {
                    ScreenFoldMode.Tabletop -> {
                        LayoutForTabletopMode()
                    }

                    ScreenFoldMode.Book -> {
                        LayoutForBookMode()
                    }

                    else -> {
                        LayoutForFlatMode()
                    }
                }

                // Emitted after the layout, so this full-size Box places the leave button over the
                // pages in the top-end corner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    ZmBasicButton(
                        modifier = Modifier.align(Alignment.TopEnd),
                        size = ZMBasicButtonSizes.LargeSize,
                        variation = ZMBasicButtonVariations.DestructivePrimary,
                        text = stringResource(R.string.zm_btn_leave_meeting),
                        onClick = {
                            this@ZmMainMeetingActivity.leaveMeeting()
                        },
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        Logger.log(TAG, "onDestroy called")
        super.onDestroy()
        // Only an explicit leave releases the meeting service; any other destroy (a recreation, a
        // finish by the system) closes the pages here, as leaveMeeting did for a leave.
        if (releaseOnDestroy) {
            ZmMeetingComponent.meetingService().release(true)
        } else {
            closePages()
        }
    }

    override fun onPause() {
        Logger.log(TAG, "onPause called")
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // As with activity results, each page in allPages gets the permission outcome after the
        // superclass call.
        allPages.forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        Logger.log(TAG, "onResume called")
        super.onResume()
    }

    override fun onStart() {
        Logger.log(TAG, "onStart called")
        super.onStart()
        // Paired with onStop, so the app is reported active while this activity is started and
        // inactive once it stops.
        ZmAppModule.appStateNotifier().notifyAppActive()
    }

    override fun onStop() {
        Logger.log(TAG, "onStop called")
        super.onStop()
        ZmAppModule.appStateNotifier().notifyAppInactive()
    }

    override fun requestClosePage() {
        // A close request from a page ends the whole meeting through the same path as the leave
        // button.
        leaveMeeting()
    }

    override fun getAttachedActivity(): AppCompatActivity {
        return this
    }

    companion object {
        /**
         * Log tag used by every Logger.log call in this class.
         */
        private const val TAG = "ZmMainMeetingActivity"
    }

}
