/*
 * Passes each open-app result emitted by the flow to the component's open-request handler, one
 * call per value, in order.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappOpenAppResult

internal class OpenRequestCollector(private val component: ZappAppComponent) : FlowCollector<ZappOpenAppResult> {
    override suspend fun emit(value: ZappOpenAppResult) {
        component.onZappOpenRequestReceived(value)
    }
}
