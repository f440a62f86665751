/*
 * Base for fragments built on a data-binding layout, with Hilt injection and view models, toast
 * helpers for errors, and a window flag refresh on each resume. onCreateView inflates
 * getLayoutId() and hands the binding to onBind; onViewCreated then calls initViews, setupViews
 * and observeViewModel in that order. preferenceStorage must be injected for ensureProfileComplete
 * to act.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.core.AppUtils
import app.core.AppUtils.Companion.isAnyOfRoles
import app.core.PreferenceStorage
import app.startup.EntryPointInjector
import com.jaldevex.sdk.network.result.CustomException
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), GeneratedComponentManagerHolder {

    /** The fragment's Hilt component: it injects the fragment and builds its Hilt view models. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects only once; a fragment attached again keeps its existing preferenceStorage.
        if (!this::preferenceStorage.isInitialized) EntryPointInjector.inject(this)
    }

    private var binding: T? = null
    lateinit var preferenceStorage: PreferenceStorage

    abstract fun getLayoutId(): Int
    protected abstract fun onBind(savedInstanceState: Bundle?, binding: T)

    fun showError(exception: Exception?, isConnectionError: Boolean = false) {
        // Status code -100 shows the exception's errorMessage as a short toast; anything else
        // shows its message as a long toast, or R.string.error when the message is null or blank,
        // as for a null exception.
        if (exception != null && exception is CustomException && exception.statusCode == -100) {
            Toast.makeText(
                context, exception.errorMessage,
                Toast.LENGTH_SHORT,
            )
                .show()
        } else {
            showToast(
                if (exception?.message.isNullOrBlank()) getString(R.string.error) else exception?.message, false
            )
        }
    }

    fun showToast(message: String?, isError: Boolean) {
        // Nothing is shown when the fragment is not attached to a context.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container: the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        val root = binding?.root
        // The binding was just inflated, so the cast sees a non-null value here.
        onBind(savedInstanceState, binding as T)
        return root
    }

    override fun onResume() {
        super.onResume()
        ensureProfileComplete()
    }


    open fun initViews() {

    }

    open fun setupViews() {
    }

    /** Subscribes to the fragment's view models once its view exists. */
    open fun observeViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        observeViewModel()
    }

    /**
     * Does nothing until preferenceStorage is injected; with no user, no profile, or a profile
     * failing isAnyOfRoles, it applies the stored screen-recording setting to the window.
     */
    fun ensureProfileComplete() {
        if (this::preferenceStorage.isInitialized) {
            val user = preferenceStorage.getUser()
            if (user != null) {
                val role = user.profile
                // When the profile passes isAnyOfRoles, the window flag is left unchanged.
                if (role != null && role.isAnyOfRoles(context)) {
                    return
                }
            }
            // Skipped when the fragment has no activity.
            activity?.runOnUiThread { applySecureWindow(this) }
        }
    }

    private fun applySecureWindow(baseFragment: BaseFragment<*>) {
        // A null window is passed through when the fragment is detached.
        AppUtils.setSecureWindow(
            baseFragment.activity?.window,
            baseFragment.preferenceStorage.isScreenRecordingDisabled()
        )
    }

    fun showMessage(@StringRes message: Int) {
        // Resolves the string resource and shows it as a long toast.
        showToast(getString(message), false)
    }


}
