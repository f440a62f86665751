/*
 * Base bottom sheet that applies a transparent sheet theme and, once the view exists, calls
 * initViews then setupListeners, which subclasses override as needed.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import app.R
import app.core.AnalyticsTracker
import app.core.PreferenceStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var preferenceStorage: PreferenceStorage
    lateinit var analyticsTracker: AnalyticsTracker

    override fun getTheme(): Int {
        return R.style.AppTheme_TransparentBottomSheet
    }

    open fun initViews() {

    }

    open fun setupListeners() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both hooks run after super, so the view already exists when they run.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

}
