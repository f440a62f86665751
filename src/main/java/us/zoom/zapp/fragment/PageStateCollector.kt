/*
 * Relays each page-state value emitted by the flow to the component's page-state handler as it
 * arrives, in order.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappPageState

internal class PageStateCollector(private val component: ZappAppComponent) : FlowCollector<ZappPageState> {
    override suspend fun emit(value: ZappPageState) {
        component.onZappPageStateChanged(value)
    }
}
