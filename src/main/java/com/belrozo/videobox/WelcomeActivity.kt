package com.belrozo.videobox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The meeting app's signed-out start screen, shown after a logout. */
class WelcomeActivity : ZMActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.zm_welcome_title)) }
        }
    }

    companion object {
        /** Starts the screen, in a task of its own and over a cleared one with [clearTask]. */
        @JvmStatic
        fun show(context: Context?, clearTask: Boolean, fromLaunch: Boolean) {
            context ?: return
            val intent = Intent(context, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
