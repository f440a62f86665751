package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappTitleBarAction

/**
 * Forwards every title-bar action to the component in the order emitted: an app page's or a launcher's.
 */
internal class TitleBarActionCollector private constructor(
    private val onHandleTitleBarAction: (ZappTitleBarAction) -> Unit
) : FlowCollector<ZappTitleBarAction> {
    constructor(component: ZappAppComponent) : this(component::onHandleTitleBarAction)

    constructor(component: ZappLauncherComponent) : this(component::onHandleTitleBarAction)

    override suspend fun emit(value: ZappTitleBarAction) {
        onHandleTitleBarAction(value)
    }
}
