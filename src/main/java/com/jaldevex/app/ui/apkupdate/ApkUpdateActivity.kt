/*
 * Hosts the APK update screen by inflating a single-container layout and placing in it an
 * ApkUpdateFragment built from the launching intent's extras.
 */
package com.jaldevex.app.ui.apkupdate

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jaldevex.app.R
import app.databinding.FramePanelBinding

class ApkUpdateActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.frame_panel

    override fun onViewBound(savedInstanceState: Bundle?, bindingView: ViewDataBinding) {
        // The cast holds only while getLayoutId returns frame_panel.
        showUpdateFragment(savedInstanceState, bindingView as FramePanelBinding)
    }

    protected fun showUpdateFragment(savedInstanceState: Bundle?, binding: FramePanelBinding) {
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ApkUpdateFragment.newInstance(intent.extras))
                .commit()
        }
    }


}
