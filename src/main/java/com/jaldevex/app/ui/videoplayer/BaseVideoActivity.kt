/*
 * Gives player activities a typed controls binding: the base class's generic setupBinding casts
 * its binding and forwards it to initBinding.
 */
package com.jaldevex.app.ui.videoplayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.core.PreferenceStorage
import app.databinding.VideoControlsBinding
import app.ui.base.BaseActivity

/** Base of the native player: hands the bound video_controls layout to initBinding. */
abstract class BaseVideoActivity : BaseActivity() {

    abstract fun initBinding(savedInstanceState: Bundle?, binding: VideoControlsBinding)

    /**
     * The cast throws ClassCastException if the base class ever binds a layout other than
     * video_controls.
     */
    override fun setupBinding(savedInstanceState: Bundle?, binding: ViewDataBinding) =
        initBinding(savedInstanceState, binding as VideoControlsBinding)

    fun getAppPreferences(): PreferenceStorage = preferenceStorage
}
