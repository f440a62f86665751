/*
 * Draws a full-width box holding one medium button at its bottom centre, labelled Popup Bottom.
 * The controller, host and nullable parent are handed to ZmAbsComposePage, and MainPage composes
 * the base content before adding the box.
 */
package us.zoom.component.businessline.meeting.business.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.widgets.button.ZMBasicButtonSizes
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.proguard.ZmComposeHost
import us.zoom.proguard.ZmMeetingPopupController

class ZmMeetingPopupPage(
    private val controller: ZmMeetingPopupController,
    private val host: ZmComposeHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(zmComposeController = controller, zmComposeHost = host, parent = parentPage) {

    companion object {
        private const val LOG_TAG = "ZmMeetingPopupPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        Box(modifier = Modifier.fillMaxWidth()) {
            // The box takes its height from its content and the incoming constraints, so the
            // bottom placement shows only when the box is taller than the button.
            ZmBasicButton(modifier = Modifier.align(alignment = Alignment.BottomCenter),
                size = ZMBasicButtonSizes.MediumSize,
                text = "Popup Bottom", onClick = {

            })
        }
    }
}
