package com.jaldevex.app.ui.apkupdate

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity

/** Base of screens that only need their bound layout handed over once it is set. */
abstract class BaseBindingActivity : BaseActivity() {

    abstract fun onViewBound(savedInstanceState: Bundle?, bindingView: ViewDataBinding)

    override fun setupBinding(savedInstanceState: Bundle?, binding: ViewDataBinding) =
        onViewBound(savedInstanceState, binding)
}
