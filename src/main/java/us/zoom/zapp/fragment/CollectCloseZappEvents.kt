/*
 * Routes close events to the component; returns at once when the view model or its flow is null.
 */
package us.zoom.zapp.fragment

internal suspend fun ZappAppComponent.collectCloseZappEvents() {
    callBackViewModel?.closeZappEvents?.collect(CloseZappCollector(this))
}
