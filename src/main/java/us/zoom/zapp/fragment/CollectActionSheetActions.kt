/*
 * Routes action-sheet actions to the component; returns at once when the view model or its flow is
 * null.
 */
package us.zoom.zapp.fragment

internal suspend fun ZappAppComponent.collectActionSheetActions() {
    actionSheetViewModel?.actions?.collect(ActionSheetActionCollector(this))
}
