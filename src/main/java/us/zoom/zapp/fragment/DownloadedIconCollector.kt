/*
 * Hands each emitted pair of a string and a downloaded file to the component's icon handler, in
 * order.
 */
package us.zoom.zapp.fragment

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadedIconCollector(private val component: ZappAppComponent) : FlowCollector<Pair<String, File>> {
    override suspend fun emit(value: Pair<String, File>) {
        component.onDownloadedIconReceived(value)
    }
}
