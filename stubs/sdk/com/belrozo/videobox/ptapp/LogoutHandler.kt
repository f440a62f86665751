// Stand-in for the meeting app's PT layer (its host, not in the tree): a logout with no account
// server behind it, done on the next turn of the main looper and told to the PT listeners as event 1.
package com.belrozo.videobox.ptapp

import android.app.Activity
import android.os.Handler
import android.os.Looper

class LogoutHandler private constructor() {
    fun startLogout(activity: Activity?, onStarted: () -> Unit, reason: Int) {
        onStarted()
        Handler(Looper.getMainLooper()).post { PTUI.getInstance().dispatchOnPTAppEvent(LOGOUT_DONE, reason.toLong()) }
    }

    companion object {
        const val LOGOUT_DONE = 1
        private val instance = LogoutHandler()

        @JvmStatic fun getInstance(): LogoutHandler = instance
    }
}
