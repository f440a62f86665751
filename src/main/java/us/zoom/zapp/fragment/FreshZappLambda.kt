/*
 * Function object that, given logic and manager, asks the logic to open the stored app id through
 * that manager.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.ZappLogic
import us.zoom.proguard.ZappManager

internal class FreshZappLambda(private val appId: String) : (ZappLogic, ZappManager) -> Unit {
    override fun invoke(logic: ZappLogic, manager: ZappManager) {
        logic.openApp(appId, manager)
    }
}
