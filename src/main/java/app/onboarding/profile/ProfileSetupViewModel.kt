/*
 * Keeps the onboarding profile state: the chosen role, plus one-shot result streams for
 * registration and for the user fetch. submitProfile builds multipart request bodies from the form
 * fields and the optional photo on the calling thread. It then switches to ioDispatcher and posts
 * Loading, followed by the repository's result, to submitLiveData. fetchUser does the same for
 * userLiveData. All writes use postValue, so an observer or a read of value sees an update only
 * once the main thread has applied it.
 */
package app.onboarding.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.core.MediaFileHelper
import app.core.SingleEventLiveData
import app.ui.base.BaseViewModel
import com.jaldevex.sdk.network.result.BaseResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ProfileSetupViewModel(
    private val repository: AccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val _userLiveData = SingleEventLiveData<BaseResult<*>>()
    val roleLiveData = MutableLiveData<Role?>(null)
    private val _submitLiveData = SingleEventLiveData<BaseResult<*>>()

    val userLiveData: LiveData<BaseResult<*>> get() = _userLiveData
    val submitLiveData: LiveData<BaseResult<*>> get() = _submitLiveData

    /**
     * Lowercases the role's toString text with the default locale, for example TEACHER gives
     * "teacher". With no role set, null.toString() yields "null".
     */
    fun getRoleName(): String = roleLiveData.value.toString().lowercase(Locale.getDefault())

    fun isRoleSelected(): Boolean {
        // Only the two roles count as selected, so the initial null does not.
        return roleLiveData.value == Role.TEACHER || roleLiveData.value == Role.STUDENT
    }

    fun selectRole(role: Role) {
        // The value is posted, so isRoleSelected and getRoleName may still see the previous role
        // right after this call.
        roleLiveData.postValue(role)
    }

    fun submitProfile(
        context: Context,
        userTempId: String,
        name: String,
        profile: String,
        photoUri: Uri?,
        language: String?,
        referralCode: String?
    ) {
        // The photo part is built before the coroutine starts, so the Context is only touched on
        // the caller's thread. A null uri means no photo part is sent.
        val photoPart = buildFilePart(context, photoUri)
        val namePart = name.toRequestBody("text/plain".toMediaType())
        val userTempIdPart = userTempId.toRequestBody("text/plain".toMediaType())
        val profilePart = profile.toRequestBody("text/plain".toMediaType())
        val languagePart = defaultLanguage(language).toRequestBody("text/plain".toMediaType())
        // This stays null when there is no referral code.
        val referralPart = referralCode?.toRequestBody("text/plain".toMediaType())

        viewModelScope.launch(ioDispatcher) {
            // Loading is posted first so observers can disable input before the network call runs.
            _submitLiveData.postValue(BaseResult.Loading)
            val result = repository.registerUser(
                userTempIdPart,
                namePart,
                profilePart,
                languagePart,
                photoPart,
                referralPart
            )
            _submitLiveData.postValue(result)
        }
    }

    fun fetchUser() {
        viewModelScope.launch(ioDispatcher) {
            _userLiveData.postValue(BaseResult.Loading)
            _userLiveData.postValue(repository.fetchUser())
        }
    }

    private fun buildFilePart(context: Context, uri: Uri?): MultipartBody.Part? {
        if (uri == null) return null
        // The file is opened from the uri's path. The part is named "file" and takes its filename
        // from the helper. A null MIME type leaves the body without a media type.
        val file = File(uri.path)
        val mimeType = MediaFileHelper.getMimeType(context, uri)
        val requestBody = file.asRequestBody(mimeType?.toMediaType())
        return MultipartBody.Part.createFormData("file", MediaFileHelper.getFileName(context, uri), requestBody)
    }

    /**
     * Returns "en" for any input, including null.
     */
    private fun defaultLanguage(language: String?): String {
        return "en"
    }
}
