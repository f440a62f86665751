package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.R
import app.core.AppUtils
import app.core.PreferenceStorage
import com.jaldevex.sdk.network.result.CustomException

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    private var binding: T? = null
    lateinit var preferenceStorage: PreferenceStorage

    abstract fun getLayoutId(): Int
    protected abstract fun onBind(savedInstanceState: Bundle?, binding: T)

    fun showError(it: Exception?, isConnectionError: Boolean = false) {
        // Status -100 shows its errorMessage briefly; anything else shows the message or the
        // generic error string for longer.
        if (it != null && it is CustomException && it.statusCode == -100) {
            Toast.makeText(
                context, it.errorMessage,
                Toast.LENGTH_SHORT,
            )
                .show()
        } else {
            showToast(
                if (it?.message.isNullOrBlank()) getString(R.string.error) else it?.message, false
            )
        }
    }

    fun showToast(message: String?, isError: Boolean) {
        // Without a context, such as when detached, nothing is shown.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        val root = binding?.root
        onBind(savedInstanceState, binding as T)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just at creation.
        ensureProfileComplete()
    }


    open fun initViews() {

    }

    open fun setupViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
    }

    fun ensureProfileComplete() {
        // Does nothing if preferenceStorage was never assigned.
        if (this::preferenceStorage.isInitialized) {
            val sessionManager = preferenceStorage.getUser()
            if (sessionManager != null) {
                val role = sessionManager.phoneNumber
                // When phoneNumber passes isAnyOfRoles, the window flag is left unchanged.
                if (role != null && AppUtils.isAnyOfRoles(role, context)) {
                    return
                }
            }
            // Skipped when the fragment has no activity.
            activity?.runOnUiThread { setStatusBarColor(this) }
        }
    }

    private fun setStatusBarColor(baseFragment: BaseFragment<*>) {
        AppUtils.setSecureWindow(
            baseFragment.activity?.window,
            baseFragment.preferenceStorage.isScreenSecure()
        )
    }

    fun showMessage(@StringRes message: Int) {
        showToast(getString(message), false)
    }


}
