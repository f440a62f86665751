package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.PreferenceStorage
import app.startup.EntryPointInjector

/** Base of the app's dialogs: holds the injected services and sets up the content once its view exists. */
abstract class BaseDialogFragment : DialogFragment() {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var preferenceStorage: PreferenceStorage

    abstract fun setupRecorder()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!this::preferenceStorage.isInitialized) EntryPointInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecorder()
    }
}
