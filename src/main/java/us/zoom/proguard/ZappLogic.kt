package us.zoom.proguard

/** Opens in-meeting apps: the opened app's layout becomes the manager's, replacing (or reloading) the one shown. */
class ZappLogic {
    fun openApp(appId: String, manager: ZappManager) {
        Logger.info(TAG, "[openApp] appId:$appId, shown:${manager.layout?.appId}")
        manager.layout = ZappLayout(appId)
    }

    private companion object {
        const val TAG = "ZappLogic"
    }
}
