/*
 * Draws a full-width box with two medium buttons pinned to opposite corners, labelled Control
 * TopStart and Control BottomEnd. The controller, host and nullable parent go only to the
 * ZmAbsComposePage constructor, which receives all three. MainPage composes the base page content
 * first and then adds this layer.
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
import us.zoom.proguard.ZmMeetingControlController

class ZmMeetingControlPage(
    private val controller: ZmMeetingControlController,
    private val host: ZmComposeHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(zmComposeController = controller, zmComposeHost = host, parent = parentPage) {

    companion object {
        private const val LOG_TAG = "ZmMeetingControlPage"
    }

    @Composable
    override fun MainPage() {
        // The base content is emitted before the Box, so the Box is composed after it in the same
        // scope.
        super.MainPage()
        Box(modifier = Modifier.fillMaxWidth()) {
            // align is available only inside BoxScope, so each button positions itself within this
            // box.
            ZmBasicButton(modifier = Modifier.align(alignment = Alignment.TopStart),
                size = ZMBasicButtonSizes.MediumSize,
                text = "Control TopStart", onClick = {

            })

            ZmBasicButton(modifier = Modifier.align(alignment = Alignment.BottomEnd),
                size = ZMBasicButtonSizes.MediumSize,
                text = "Control BottomEnd", onClick = {

            })
        }
    }
}
