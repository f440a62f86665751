/*
 * Wraps a ZappAppComponent as a function so each verify-URL result invoked goes to
 * onOpenVerifiedZappPage.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.ZappVerifyUrlResult

private class OpenVerifiedZappPageAdapter(private val receiver: ZappAppComponent) : (ZappVerifyUrlResult) -> Unit {
    override fun invoke(result: ZappVerifyUrlResult) = receiver.onOpenVerifiedZappPage(result)
}
