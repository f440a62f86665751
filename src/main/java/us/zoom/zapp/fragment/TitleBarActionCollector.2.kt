package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappTitleBarAction

/**
 * Relays each title bar action to the component in emission order.
 */
internal class TitleBarActionCollector(
    private val component: ZappLauncherComponent
) : FlowCollector<ZappTitleBarAction> {

    override suspend fun emit(value: ZappTitleBarAction) {
        component.onHandleTitleBarAction(value)
    }
}
