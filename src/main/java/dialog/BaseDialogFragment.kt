package dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.PreferenceStorage

/** Base of the app's dialogs: holds the injected services and sets up the content once its view exists. */
abstract class BaseDialogFragment : DialogFragment() {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var preferenceStorage: PreferenceStorage

    abstract fun setupRecorder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecorder()
    }
}
