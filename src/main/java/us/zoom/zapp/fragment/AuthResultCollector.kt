/*
 * Forwards each authorization result emitted by a flow straight to the component's
 * onAuthResultReceived, without filtering or changing it.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.zapp.protos.ZappProtos.ZappAuthorizeResult

internal class AuthResultCollector(
    private val component: ZappLauncherComponent
) : FlowCollector<ZappAuthorizeResult> {

    override suspend fun emit(value: ZappAuthorizeResult) {
        // 鉴权结果
        component.onAuthResultReceived(value)
    }
}
