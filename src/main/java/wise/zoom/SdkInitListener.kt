package wise.zoom

import us.zoom.sdk.ZoomSDKInitializeListener

/** The meeting SDK's init listener, plus onSdkReady for an SDK that was initialised already. */
interface SdkInitListener : ZoomSDKInitializeListener {
    fun onSdkReady()
}
