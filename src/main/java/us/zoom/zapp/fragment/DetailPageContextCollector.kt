/*
 * Passes each emitted ZappContext unchanged to the component's showDetailPageByZappContext, so
 * every context shows a detail page.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.zapp.protos.ZappProtos.ZappContext

internal class DetailPageContextCollector(
    private val component: ZappLauncherComponent
) : FlowCollector<ZappContext> {

    override suspend fun emit(value: ZappContext) {
        component.showDetailPageByZappContext(value)
    }

}
