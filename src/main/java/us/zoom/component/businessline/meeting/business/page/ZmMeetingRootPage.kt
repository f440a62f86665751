/*
 * Draws the main content layer as a full-width cyan box with one medium button, labelled Main
 * Content, at its centre. Like the other meeting pages, it hands its controller, host and nullable
 * parent to ZmAbsComposePage. MainPage composes the base content first.
 */
package us.zoom.component.businessline.meeting.business.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.widgets.button.ZMBasicButtonSizes
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.proguard.ZmComposeHost
import us.zoom.proguard.ZmMeetingRootController

class ZmMeetingRootPage(
    private val controller: ZmMeetingRootController,
    private val host: ZmComposeHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(zmComposeController = controller, zmComposeHost = host, parent = parentPage) {

    companion object {
        private const val LOG_TAG = "ZmMeetingRootPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // The cyan fill covers the box's full width and whatever height its content and
        // constraints give it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Cyan)) {
            // Center places the button in the middle along both axes of the box.
            ZmBasicButton(modifier = Modifier.align(alignment = Alignment.Center),
                size = ZMBasicButtonSizes.MediumSize,
                text = "Main Content", onClick = {

            })
        }
    }
}
