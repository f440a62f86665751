package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappTitleBarAction

/**
 * Forwards every title-bar action to the component in the order emitted.
 */
internal class TitleBarActionCollector(private val component: ZappAppComponent) : FlowCollector<ZappTitleBarAction> {
    override suspend fun emit(value: ZappTitleBarAction) {
        component.onHandleTitleBarAction(value)
    }
}
