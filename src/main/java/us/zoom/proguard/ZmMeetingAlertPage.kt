/*
 * Builds one compose page from a controller, a host and an optional parent page, all passed
 * straight to the base page. Its own content is a box that fills the screen, with one medium-sized
 * button centred in it.
 */
package us.zoom.proguard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.widgets.button.ZMBasicButtonSizes
import us.zoom.prism.compose.widgets.button.ZmBasicButton

/** The meeting screen's alert page, in the form of its other pages: a placeholder alert in the middle of the screen. */
class ZmMeetingAlertPage(
    private val controller: ZmMeetingAlertController,
    private val host: ZmComposeHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(zmComposeController = controller, zmComposeHost = host, parent = parentPage) {

    @Composable
    override fun MainPage() {
        // The base page's content is composed first, and the box is added after it in the same
        // call.
        super.MainPage()
        Box(modifier = Modifier.fillMaxSize()) {
            ZmBasicButton(
                modifier = Modifier.align(alignment = Alignment.Center),
                size = ZMBasicButtonSizes.MediumSize,
                text = "Alert Center",
                onClick = {},
            )
        }
    }
}
