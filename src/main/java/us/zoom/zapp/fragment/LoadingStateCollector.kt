/*
 * Pushes each emitted loading flag first to the component and then to its UI view model.
 */
package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val component: ZappLauncherComponent
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        //更新loading状态
        component.updateLoading(value)
        // Skipped when getZappUiViewModel returns null, but the component has already been updated
        // by then.
        component.getZappUiViewModel()?.setLoading(value)
    }
}
