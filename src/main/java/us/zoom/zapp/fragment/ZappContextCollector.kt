/*
 * Forwards each emitted ZappContext to showDetailPageByZappContext, exactly as
 * DetailPageContextCollector does.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.zapp.protos.ZappProtos.ZappContext

internal class ZappContextCollector(
    private val component: ZappLauncherComponent
) : FlowCollector<ZappContext> {

    override suspend fun emit(value: ZappContext) {
        component.showDetailPageByZappContext(value)
    }
}
