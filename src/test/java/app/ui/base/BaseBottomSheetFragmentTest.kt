/*
 * Shows a minimal BaseBottomSheetFragment subclass from an activity and checks its hooks, theme
 * and dialog. Sheet logs each hook into calls. This shows the order in which the base calls
 * initViews and setupListeners, and whether the view exists by then.
 */
package app.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A bottom sheet on the base gets the transparent sheet theme and its hooks once its view exists. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class BaseBottomSheetFragmentTest {

    /**
     * Supplies a TextView as content and two hooks that only log.
     */
    class Sheet : BaseBottomSheetFragment() {
        val calls = mutableListOf<String>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context)

        override fun initViews() {
            // Records whether the fragment's view is already set when initViews runs.
            calls += "initViews(view=${view != null})"
        }

        override fun setupListeners() {
            calls += "setupListeners"
        }
    }

    @Test
    fun sheetIsTransparentAndInitialisesViewsBeforeListeners() {
        val activity = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup().get()
        val sheet = Sheet()
        // show only commits a transaction; idling the main looper runs it and creates the dialog.
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("initViews(view=true)", "setupListeners"), sheet.calls)
        // Sheet sets no theme, so this value comes from the base.
        assertEquals(R.style.AppTheme_TransparentBottomSheet, sheet.theme)
        assertTrue(sheet.dialog is BottomSheetDialog && sheet.dialog!!.isShowing)
    }
}
