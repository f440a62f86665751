/*
 * Onboarding screen where the user types a name, picks the student or teacher card, and submits.
 * The role lives in the view model. Its observer highlights the matching card and re-checks the
 * submit button, and the name watcher also re-checks it. On submit, Loading disables the button
 * and Error re-enables it and shows the error. Success starts observing the user fetch and
 * triggers it. The fetched user gets the stored role and is saved to preferences. A "loggedIn"
 * bundle is then sent as a fragment result and the fragment pops itself. A back callback, active
 * between onStart and onStop, also pops the back stack.
 */
package app.onboarding.profile

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.R
import app.core.applyInputFilter
import app.core.focusAndShowKeyboard
import app.core.toJson
import app.databinding.ProfileSelectionBinding
import app.ui.base.BaseFragment
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.sdk.data.User
import com.jaldevex.sdk.network.result.BaseResult

class RoleSelectionFragment : BaseFragment<ProfileSelectionBinding>() {

    private val viewModel: ProfileSetupViewModel by viewModels()
    private lateinit var binding: ProfileSelectionBinding
    /**
     * This is filled from arguments in readArguments. Without it, submitting does nothing.
     */
    private var tempId: String? = null
    private var referralCode: String? = null

    /**
     * Because the callback is enabled, it consumes every back press while registered instead of
     * letting the activity handle it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBack()
    }

    override fun getLayoutId(): Int = R.layout.profile_selection

    override fun onBind(args: Bundle?, binding: ProfileSelectionBinding) {
        this.binding = binding
    }

    override fun onStart() {
        super.onStart()
        // The callback is added on each start with this fragment as lifecycle owner. onStop
        // removes it, so it stops intercepting once the screen is no longer started.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onStop() {
        backCallback.remove()
        super.onStop()
    }

    override fun setupViews() {
        viewModel.roleLiveData.observe(viewLifecycleOwner) { role ->
            binding.personalCard.isSelected = role == Role.STUDENT
            // The personal card stands for STUDENT and the business card for TEACHER.
            binding.businessCard.isSelected = role == Role.TEACHER
            updateSubmitButton()
        }

        viewModel.submitLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is BaseResult.Success -> {
                    // The submit result body is not read here. Success only moves on to fetching
                    // the user.
                    startUserFetch()
                }
                is BaseResult.Loading -> {
                    // Keeps the button disabled while the request runs, so it cannot be sent
                    // twice.
                    binding.submitButton.isEnabled = false
                }
                is BaseResult.Error -> {
                    binding.submitButton.isEnabled = true
                    showError(result.exception)
                }
            }
        }
    }

    override fun initViews() {
        // Must run first so tempId and referralCode are set before any submit.
        readArguments()
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Rejects path separator characters in the name
        binding.nameInput.applyInputFilter(
            "/\\:",
            resources.getInteger(R.integer.allowed_name_length)
        )
        // The business card selects TEACHER.
        binding.businessCard.setOnClickListener { onTeacherCardClick(it) }
        binding.personalCard.setOnClickListener { onStudentCardClick(it) }
        binding.submitButton.text = getString(R.string.setup_continue)
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.nameInput.focusAndShowKeyboard()
        // Clickable, so a card takes the touch that its click fires on (ClickableFrameLayout).
        binding.personalCard.isFocusable = true
        // Both cards must be clickable and focusable for the click listeners above to receive
        // touches.
        binding.personalCard.isClickable = true
        binding.businessCard.isFocusable = true
        binding.businessCard.isClickable = true
        // Defaults to STUDENT, so the button becomes enabled as soon as the name is non-blank. The
        // posted value reaches the role observer afterwards.
        viewModel.selectRole(Role.STUDENT)
    }

    private fun readArguments() {
        arguments?.let {
            tempId = it.getString("tempId")
            referralCode = it.getString("referralCode")
        }
    }

    private fun startUserFetch() {
        observeUserFetch()
    }

    private fun observeUserFetch() {
        // The observer is attached before fetchUser is called, so both Loading and the result
        // reach it.
        viewModel.userLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is BaseResult.Success -> {
                    // The Success payload is cast to BaseResponse and its data to User?. A null
                    // user ends with loggedIn false.
                    onUserReceived((result.responseData as BaseResponse<*>).data as User?)
                }
                is BaseResult.Error -> showError(result.exception)
                is BaseResult.Loading -> Unit
            }
        }
        viewModel.fetchUser()
    }

    private fun onUserReceived(user: User?) {
        finishWithUser(user)
    }

    private fun finishWithUser(user: User?) {
        // The role read from preference storage replaces the fetched user's profile before the
        // user is saved.
        val role = preferenceStorage.getRole()
        user?.profile = role
        user?.let { preferenceStorage.setUser(it.toJson()) }
        val result = Bundle()
        // True only when a user came back from the fetch.
        result.putBoolean("loggedIn", user != null)
        // Listeners registered for this request key receive the bundle, and then the screen leaves
        // the back stack.
        setFragmentResult("000", result)
        parentFragmentManager.popBackStack()
    }

    private fun submitProfile(uri: Uri?) {
        // Returns silently when no tempId was passed in.
        val id = tempId ?: return
        viewModel.submitProfile(
            requireContext(),
            id,
            binding.nameInput.text.toString(),
            viewModel.getRoleName(),
            uri,
            "en",
            referralCode
        )
    }

    private fun updateSubmitButton() {
        // For example, a name of only spaces keeps the button disabled even if a role is chosen.
        binding.submitButton.isEnabled = !binding.nameInput.text.isNullOrBlank() && viewModel.isRoleSelected()
    }

    private fun handleBack() {
        parentFragmentManager.popBackStack()
    }

    private fun onTeacherCardClick(view: View) {
        viewModel.selectRole(Role.TEACHER)
    }

    private fun onStudentCardClick(view: View) {
        viewModel.selectRole(Role.STUDENT)
    }

    private fun onSubmitClick(view: View) {
        // Always submits without a photo.
        submitProfile(null)
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments, which readArguments later reads under
         * "tempId" and "referralCode".
         */
        fun newInstance(args: Bundle?): RoleSelectionFragment {
            return RoleSelectionFragment().apply { arguments = args }
        }
    }
}
