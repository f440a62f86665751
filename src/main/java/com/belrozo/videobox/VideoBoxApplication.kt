package com.belrozo.videobox

import android.content.Context
import us.zoom.uicommon.activity.ZMActivity

/** The meeting app's application as its screens reach it: the application context of its screens. */
object VideoBoxApplication {
    @JvmStatic fun getGlobalContext(): Context? = ZMActivity.getFrontActivity()?.applicationContext
}
