// Stand-in for the meeting app's conference engine (its host, not rebuilt here): the users of each conference
// instance and who shares, in memory, with no media. A share starts waiting for its data, then receives it; each
// step is told to the share views through ShareUIListenerManager, as the engine's share callbacks would.
package com.belrozo.videobox.conference.multiinst.video

import us.zoom.proguard.ShareUIListenerManager

object ZmVideoMultiInstHelper {
    private val userLists = sortedMapOf<Int, CmmUserList>()

    @JvmStatic
    fun getUserList(instType: Int): CmmUserList = userLists.getOrPut(instType) { CmmUserList() }

    @JvmStatic
    fun getInstTypes(): Set<Int> = userLists.keys

    /** Everyone leaves (a new meeting). */
    @JvmStatic
    fun clear() = userLists.clear()
}

class CmmUserList {
    private val users = LinkedHashMap<Long, CmmUser>()

    fun getUserById(userId: Long): CmmUser? = users[userId]

    fun getUsers(): List<CmmUser> = users.values.toList()

    fun addUser(userId: Long, screenName: String?): CmmUser = CmmUser(userId, screenName).also { users[userId] = it }
}

class CmmUser(val userId: Long, val screenName: String?) {
    /** Present while the user shares. */
    var shareStatusObj: CmmShareStatus? = null
        private set

    fun startShare() {
        shareStatusObj = CmmShareStatus()
        ShareUIListenerManager.getInstance().onShareStarted()
    }

    /** The share's data reaches this device. */
    fun receiveShare() {
        shareStatusObj?.isReceiving = true
        ShareUIListenerManager.getInstance().onShareDataReceived()
    }

    fun stopShare() {
        shareStatusObj = null
        ShareUIListenerManager.getInstance().onShareStopped()
    }
}

class CmmShareStatus {
    var isReceiving: Boolean = false
}
