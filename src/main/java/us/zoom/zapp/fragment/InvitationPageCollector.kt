/*
 * Forwards each emitted string to the component's invitation-page handler, one call per value, in
 * emission order.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class InvitationPageCollector(private val component: ZappAppComponent) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        component.onInvitationPageShouldShow(value)
    }
}
