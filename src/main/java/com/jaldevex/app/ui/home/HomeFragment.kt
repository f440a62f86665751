/*
 * Hosts the web app in a WebView and connects it to native features. Messages from the page arrive
 * in onJavascriptCall, which dispatches them by prefix or by their "action" key to sign-in, stored
 * user, token and institute data, downloads, clipboard, meetings and SMS OTP reading; answers go
 * back to the page through jsBridge.callWebFunction. File uploads share filePathCallback and
 * fileChooserParamsHolder: the chrome client saves them, a bottom sheet offers picker or camera,
 * and each ending path in this class delivers URIs or null and clears them. Google sign-in runs
 * launcher, then a Firebase credential sign-in on the "secondary" app, then ID token registration
 * in the ViewModel, whose LiveData either reloads the handover page or opens role selection.
 * Meeting requests store their params, set meetingPermissionPending, request microphone and camera
 * access, then hand off to WiseSDK.
 */
package com.jaldevex.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.jaldevex.app.R
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.app.data.CapabilitiesEvent
import com.jaldevex.app.data.FirebaseTokenPayload
import com.jaldevex.app.data.NativeMeetingEnded
import com.jaldevex.app.data.NotificationReceivedEvent
import com.jaldevex.app.data.PlayVideo
import com.jaldevex.app.ui.webview.AppWebViewClient
import com.jaldevex.app.ui.webview.FileUploadListener
import com.jaldevex.app.ui.webview.JavascriptBridge
import com.jaldevex.app.ui.webview.WebViewHelper
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.DownloadFileData
import com.jaldevex.sdk.data.ExternalUrl
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.getResponseData
import com.jaldevex.sdk.utils.AppUtils as CommonUtils
import com.jaldevex.sdk.utils.LiveClassUtils
import app.core.AppUtils
import app.core.MediaFileHelper
import app.core.hide
import app.core.isInstituteJson
import app.core.show
import app.download.EventViewModel
import fileupload.FileUploadBottomSheet
import logging.Logger
import app.onboarding.profile.RoleSelectionFragment
import sms.SmsReceiver
import androidx.work.WorkManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.net.URLEncoder

/**
 * The three listener interfaces route page-load events, permission outcomes and bottom-sheet
 * choices to this fragment, so all of them act on the same file-chooser state.
 */
class HomeFragment :
    BaseFragment(),
    AppWebViewClient.WebViewListener,
    FileUploadListener,
    FileUploadBottomSheet.Listener {

    // region DI
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * lateinit, so it must be assigned before startGoogleSignIn runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * The receiver of the current OTP session. startSmsListener replaces it each time, and its
     * identity lets a late retriever callback detect that its session is gone.
     */
    private var smsReceiver: SmsReceiver? = null
    /**
     * True only after registerReceiver was called for the current receiver, so stopSmsListener
     * never unregisters a receiver that was never registered (the platform throws
     * IllegalArgumentException for that).
     */
    private var smsReceiverRegistered = false
    /**
     * Shared with the activity, so downloads started here are visible to other screens that use
     * the same ViewModel.
     */
    private val downloadViewModel: EventViewModel by activityViewModels()
    // endregion

    // region Launchers
    private var cameraUri: Uri? = null
    /**
     * Chooses the flow that runs once permissions are granted: true starts a meeting, false joins
     * one. Each request sets it before asking for permissions.
     */
    private var meetingPermissionPending = false
    /**
     * Passed to the download ViewModel; it stays null if setupViews ran without a context.
     */
    private var fileDownloadHelper: WorkManager? = null
    /**
     * The WebView's pending upload callback. It is answered at most once per request, then set to
     * null so that later results find nothing to answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Bound in setupViews to the Firebase app named "secondary". It must be set before
     * signInWithCredential or fetchFirebaseToken runs.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * The sheet currently shown for an upload request. A new request replaces the reference.
     */
    private var fileUploadSheet: FileUploadBottomSheet? = null
    /**
     * The WebView's accept types and options, kept so launchFileChooser can build a matching
     * picker intent after the sheet choice.
     */
    private var fileChooserParamsHolder: WebChromeClient.FileChooserParams? = null

    /** Handles file picker / camera results and clears all file-chooser state. */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        homeViewModel.onFileChooserResult(result, filePathCallback)
        // Clearing after the ViewModel has consumed the callback means the next onShowFileChooser
        // starts from empty state.
        clearFileChooserState()
    }

    /** Clears the WebView-supplied file-chooser callback and params holder. */
    private fun clearFileChooserState() {
        // With the reference gone, a duplicate or late result reaches only null, and the ?. calls
        // skip it.
        filePathCallback = null
        fileChooserParamsHolder = null
    }

    /** Handles the result of an in-app Google sign-in activity. */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onGoogleSignInResult(it) }

    /** Handles the result of taking a picture with the camera. */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { onCameraResult(it) }
    // endregion

    // region Properties
    private var forcedLandscape = false
    // endregion

    // region WebView
    private val client = object : WebChromeClient() {
        // The full-screen view handed over by the WebView, such as a playing video. Non-null means
        // full-screen mode is active.
        private var customView: View? = null
        // Must be told when the view is removed, so it is kept alongside customView and cleared
        // with it.
        private var customViewCallback: CustomViewCallback? = null

        // A poster bitmap is supplied only while a full-screen view is attached. Returning null
        // otherwise leaves the choice to the WebView.
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (customView == null) null else
                BitmapFactory.decodeResource(
                    activity?.resources,
                    R.drawable.ic_logo,
                )
        }

        // Page console output goes to the app log; the super result decides whether the WebView
        // also handles it.
        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            Logger.info("consoleMessage ${message?.message()}")
            return super.onConsoleMessage(message)
        }

        override fun onHideCustomView() {
            Logger.info("onHideCustomView")
            // Nothing to hide when no view is attached (a second show request already hid it).
            if (customView == null) return
            (activity?.window?.decorView as? FrameLayout)?.removeView(customView)
            customView = null
            // Safe to force-unwrap because onShowCustomView sets this callback together with
            // customView, and customView passed the null check above.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
            // Undoes the orientation flip made when the view was shown.
            toggleOrientation()
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Forwards page-load progress (0 to 100) to the fragment's progress handling.
            setProgress(newProgress)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            Logger.info("onShowCustomView")
            // A show request while a view is attached hides the current one, which restores
            // orientation, and refuses the new one by reporting it hidden at once. The net effect
            // is leaving full screen.
            if (customView != null) {
                onHideCustomView()
                callback.onCustomViewHidden()
                return
            }

            // The view and callback are stored before the view is attached so that
            // onHideCustomView can find both.
            customView = view
            customViewCallback = callback
            (activity?.window?.decorView as? FrameLayout)?.addView(
                customView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
            )
            // Entering full screen from portrait forces landscape; see toggleOrientation.
            toggleOrientation()
        }

        override fun onShowFileChooser(
            view: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?,
        ): Boolean {
            Logger.info(
                "Images selected - permission asking " + params?.acceptTypes,
            )
            params?.acceptTypes?.forEach {
                Logger.info("Images selected $it")
            }
            // Saved so that the sheet's later callbacks (selection, camera, cancel) answer this
            // same WebView request.
            filePathCallback = callback
            fileChooserParamsHolder = params

            // Show bottom sheet picker
            fileUploadSheet = FileUploadBottomSheet.newInstance(null).apply {
                listener = this@HomeFragment
                setVideoMode(
                    params?.acceptTypes?.any { it == "" || it.contains("audio") },
                )
            }
            // Shown on the child fragment manager, so the sheet belongs to this fragment.
            fileUploadSheet?.show(childFragmentManager, "fileUpload")

            // Returning true tells the WebView that the app now owns the callback and will answer
            // it.
            return true
        }
    }
    // endregion

    override fun setupViews() {
        super.setupViews()
        // Uses a named Firebase app instead of the default one. Firebase.app throws if no app with
        // that name has been initialised.
        auth = Firebase.auth(Firebase.app("secondary"))
        context?.let { fileDownloadHelper = WorkManager.getInstance(it) }

        // The WebView is set up before fetchUser so that the user result can load a URL into it.
        setupWebView(this, this, client)
        // The result arrives in the userLiveData observer, which calls loadUrl.
        homeViewModel.fetchUser()
    }

    // region Observers
    override fun observeViewModel() {
        super.observeViewModel()
        // The page loads only when the response carries non-null data; an empty or failed response
        // leaves the WebView as it is.
        homeViewModel.userLiveData.observe(
            this,
        ) @Suppress("UNCHECKED_CAST") { result ->
            (result.getResponseData() as BaseResponse<AppConfigDataV2>?)
                ?.data
                ?.let { loadUrl() }
        }

        // Each time the ViewModel reports that the network is available, which follows a
        // "webviewLoaded" message, navigateHome runs.
        homeViewModel.networkAvailableLiveData.observe(this) { available ->
            if (available) {
                navigateHome()
            }
        }

        // Receives the outcome of registerFirebaseToken: Loading shows the spinner, Success routes
        // by role, and Error shows a toast.
        homeViewModel.tokenRegistrationLiveData.observe(
            viewLifecycleOwner,
        ) { result ->
            if (result is BaseResult.Success<*>) {
                Logger.error("Result : $result")
                binding.progressBar.visibility = View.GONE
                // A missing or blank profile means the user has no role yet.
                if (preferenceStorage.getUser()?.profile.isNullOrBlank()) {
                    // User has no role yet: show the role selection screen
                    val args = Bundle().apply {
                        // tempId is the string "data" field of the JSON response, or null if that
                        // field is absent.
                        putString(
                            "tempId",
                            (result.responseData as JsonElement)
                                .asJsonObject?.get("data")?.asString,
                        )
                    }
                    val fragment = RoleSelectionFragment.newInstance(args)
                    (activity as? HomeActivity)?.showFragment(
                        fragment,
                        RoleSelectionFragment::class.java.simpleName,
                    )
                    // The role screen reports back on this key; only loggedIn true reloads the
                    // handover page, while false or a missing value leaves the screen unchanged.
                    fragment.setFragmentResultListener("000") { _, bundle ->
                        val loggedIn = bundle.getBoolean(
                            "loggedIn",
                            false,
                        )
                        if (loggedIn) {
                            reloadHome()
                        }
                    }
                } else {
                    // A user who already has a role goes straight to the handover page with the
                    // stored token and role.
                    reloadHome()
                    showMessage(R.string.login_success)
                }
            } else if (result is BaseResult.Error) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.error_firebase_signin),
                    Toast.LENGTH_SHORT,
                ).show()
                Logger.error("Error : $result")
            } else if (result is BaseResult.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }
    // endregion

    // region Public Functions
    fun startGoogleSignIn() {
        // The result comes back through googleSignInLauncher to onGoogleSignInResult.
        googleSignInLauncher.launch(
            googleSignInClient.signInIntent,
        )
    }

    /**
     * Builds the web-app URL from stored config, capabilities and deep-link state, then loads it.
     * Nothing happens if no app config is stored or the context is gone.
     */
    fun loadUrl() {
        // The theme is applied before the page loads so that the native chrome matches the page.
        AppUtils.applyTheme(preferenceStorage)
        preferenceStorage.getAppConfigData()?.let { appConfig ->
            initSdk(appConfig)
            val webappUrl =
                appConfig.displayConfig?.webappUrl
            val json = Gson().toJson(
                CapabilitiesEvent(),
            )
            // URL-encoding keeps the JSON inside one query value; for example {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            val encodedJson = URLEncoder.encode(json, "utf-8")
            context?.let {
                // The plain web-app URL is used when no dynamic link and no join token are stored.
                // Otherwise the "deeplink" path is used, and any running meeting is first brought
                // back to the front.
                val url =
                    if (preferenceStorage.getDynamicLink().isBlank() &&
                        preferenceStorage.getJoinToken().isBlank()
                    ) {
                        webappUrl.toString()
                    } else {
                        val wiseSDK =
                            WiseSDK.getInstance(
                                it,
                            )
                        if (wiseSDK.isMeetingInProgress()) {
                            wiseSDK.returnToMeeting()
                        }
                        "${webappUrl}deeplink"
                    }
                // The final URL appends the stored UUID, a container flag, the encoded
                // capabilities and version values as query parameters.
                val finalUrl =
                    "$url?wiseUUID=${preferenceStorage.getXWiseUuid()}&isContainerApp=false&capabilities=$encodedJson&appVersion=20&sdkVersion=6.1.10.23878"

                Logger.debug("Home url: $finalUrl")

                loadWebUrl(finalUrl)
            }
        }
    }

    /**
     * The sheet was dismissed without a choice. Answering null tells the WebView that the request
     * ended with no file.
     */
    override fun onCancel() {
        filePathCallback?.onReceiveValue(null)
        clearFileChooserState()
    }

    /**
     * Delivered only while registered with EventBus, which is between onStart and onStop.
     */
    @Subscribe
    fun onNotificationReceived(event: NotificationReceivedEvent) {
        // serializeNulls keeps null fields as JSON null, so the page receives every key of the
        // payload.
        val message = GsonBuilder().serializeNulls().create()
            .toJson(event.payload)
        Logger.info("script is $message")
        // EventBus delivers on the posting thread by default, and WebView calls must run on the UI
        // thread.
        activity?.runOnUiThread {
            jsBridge?.callWebFunction(
                activity,
                "onNotificationReceived($message)",
            )
        }
    }
    // endregion

    // region Init
    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister call in onStop. Registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Stops the OTP receiver so that it does not outlive the fragment.
        stopSmsListener()
        super.onDestroy()
    }
    // endregion

    // region WiseSDK
    private fun initSdk(appConfig: AppConfigDataV2) {
        // The SDK key is a non-blank vendorId; failing that, the first admin user id; otherwise
        // null. For example, a null vendorId with adminUserIds ["u1","u2"] gives "u1".
        val key = if (!appConfig.featureConfig?.vendorId.isNullOrBlank()) {
            appConfig.featureConfig?.vendorId
        } else if (appConfig.featureConfig?.adminUserIds?.isNotEmpty() == true) {
            appConfig.featureConfig?.adminUserIds?.get(0)
        } else {
            null
        }
        val teamID = if ("sampleacademy".isNotBlank()) {
            "sampleacademy"
        } else {
            preferenceStorage.getNamespace()
        }
        // Without a key, the SDK is not initialised here.
        if (key != null) {
            WiseSDK.getInstance(requireContext()).apply {
                init(key, teamID)
                setLensIcon(
                    R.drawable.ic_noti_icon,
                    preferenceStorage.getLensInMeetingIcon(),
                )
                disableScreenCapture(true)
                // The SDK takes the raw token: "Bearer abc" becomes "abc".
                setAuthToken(preferenceStorage.getToken().replace("Bearer ", ""))
                enableEvents(true)
                setUUID(preferenceStorage.getXWiseUuid(), true)
                setNotificationTitleRes(R.string.app_name)
            }
        }
    }
    // endregion

    // region WebView Result Abstract Functions
    override fun pageStarted(url: String?) {
        // Shows the spinner on each page start; pageFinished hides it.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun pageFinished(url: String?) {
        // Runs the base page-loaded handling before hiding the loading UI.
        onPageLoaded()
        hideLoading()
        binding.progressBar.visibility = View.GONE
        Logger.info("onPageFinished $url")
    }

    /**
     * Ends the pending upload with null so that the page is not left waiting, then sends the user
     * to app settings to grant the permission by hand.
     */
    override fun onPermissionsPermanentlyDenied() {
        Logger.info("onPermissionsPermanentlyDenied")
        filePathCallback?.onReceiveValue(null)
        clearFileChooserState()
        activity?.let {
            AppUtils.openAppSettings(it)
        }
    }

    override fun onJavascriptCall(value: String) {
        // The two marker checks use contains and run before structured parsing, so any message
        // holding "playVideo:" or "CLOSE_WEBVIEW" anywhere is taken by those branches.
        when {
            value.contains("playVideo:") -> {
                // Removes the marker and leaves the JSON: playVideo:{"src":"v"} becomes
                // {"src":"v"}.
                val data = value.replace("playVideo:", "")
                Logger.info("data video link - $data")
                // Gson returns null for empty input, and a null result plays nothing.
                val request = Gson().fromJson(data, PlayVideo::class.java)
                if (request != null) {
                    Logger.info("video link - ${request.src}")
                    AppUtils.playVideo(
                        context,
                        activity,
                        request,
                    )
                }
            }

            value.contains("CLOSE_WEBVIEW") -> closeWebView(true)

            else -> {
                // Parses the message into a map; the "action" entry picks the branch and the
                // "data" entry carries its payload.
                val data = WebViewHelper.parseMessage(value)
                when (data["action"]) {
                    "loginWithGoogle" -> startGoogleSignIn()

                    "userDetails" -> {
                        // The user is stored first and then read back, so the role checks use the
                        // parsed stored user. A missing payload is stored as an empty string.
                        preferenceStorage.setUser(data["data"].orEmpty())

                        // Logged-in state and role are set only when the stored user has a
                        // non-blank profile.
                        if (!preferenceStorage.getUser()?.profile.isNullOrBlank()) {
                            preferenceStorage.setLoggedIn(true)
                            preferenceStorage.setRole(
                                preferenceStorage.getUser()?.profile ?: "",
                            )
                        }

                        // Reports the updated state back to the page.
                        sendUserDetails()
                    }

                    "userJWTtoken" -> {
                        // The token is stored with any "Bearer " prefix; the SDK below receives it
                        // stripped.
                        val token = data["data"].orEmpty()
                        preferenceStorage.setToken(token)
                        context?.let {
                            val wiseSDK = WiseSDK.getInstance(it)
                            wiseSDK.setAuthToken(
                                token.replace("Bearer ", ""),
                            )
                            wiseSDK.setUUID(preferenceStorage.getXWiseUuid())
                            wiseSDK.setLensIcon(
                                R.drawable.ic_noti_icon,
                                preferenceStorage.getLensInMeetingIcon(),
                            )
                        }
                        (activity as? HomeActivity)?.registerFcmToken()
                    }

                    "goBack" -> goBack()

                    "clearHistory" -> clearWebHistory(true)

                    "openInBrowser" -> CommonUtils.openUrlFromJson(
                        context, data["data"],
                    )

                    "instituteDetails" -> {
                        // Tracking runs before validation, so payloads that fail the check are
                        // tracked too.
                        homeViewModel.trackInstituteDetails(
                            data["data"],
                        )
                        val instituteData = data["data"]
                        // Only data that passes isInstituteJson is stored. Anything else
                        // overwrites stored details with an empty value, so stale details do not
                        // remain. Navigation then refreshes.
                        if (instituteData != null && instituteData.isInstituteJson()) {
                            preferenceStorage.setInstituteDetails(instituteData)
                        } else {
                            preferenceStorage.setInstituteDetails("")
                        }
                        updateNavigation()
                    }

                    "webviewLoaded" -> {
                        // The network-available signal later drives navigateHome through
                        // networkAvailableLiveData.
                        homeViewModel.waitForNetwork()
                    }

                    "downloadFile" -> downloadFile(data["data"])

                    "getDeepLinkDetails" -> sendDeepLinkDetails()

                    "getCapabilities" -> sendCapabilities()

                    "openNotificationSettings" -> {
                        activity?.let {
                            AppUtils.openNotificationSettings(it)
                        }
                    }

                    "copyToClipboard" -> copyToClipboard(
                        data["data"],
                    )

                    "logout" -> {
                        // The ViewModel logout runs before the local session is cleared.
                        homeViewModel.logout()
                        clearSession()
                    }

                    "joinMeeting" -> {
                        // Moved to the UI thread because it starts the permission request and
                        // touches views.
                        activity?.runOnUiThread {
                            joinMeetingOnUiThread(data)
                        }
                    }

                    "startMeeting" -> requestStartMeeting(data["data"])

                    "startReadingOTP" -> startSmsListener()

                    "stopReadingOTP" -> stopSmsListener()

                    else -> {}
                }
            }
        }
    }
    // endregion

    // region File Chooser
    override fun onFileChooserRequested() = launchFileChooser()

    /**
     * A null URI still answers the WebView, with null, so the request never stays open.
     */
    override fun onFileSelected(uri: Uri?) {
        if (uri != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        clearFileChooserState()
    }

    override fun onCameraRequested() {
        // Starts the camera through a held Runnable.
        openCameraRunnable.run()
    }

    private val openCameraRunnable = Runnable { launchCamera() }

    /**
     * The intent is built from the saved params, so it reflects the accept types of the current
     * request.
     */
    private fun launchFileChooser() {
        fileChooserLauncher.launch(
            homeViewModel.createFileChooserIntent(fileChooserParamsHolder),
        )
    }

    private fun launchCamera() {
        context?.let {
            // The camera launches only when a target file could be created.
            val photoFile = MediaFileHelper.createImageFile(it)
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider". It must match the
                // FileProvider authority declared for the app, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    it,
                    it.packageName + ".fileprovider",
                    photoFile,
                )
                // Kept so that onCameraResult can return the same URI the camera wrote to.
                cameraUri = uri
                cameraLauncher.launch(uri)
            }
        }
    }

    /** Called by [cameraLauncher] after the camera app returns. */
    private fun onCameraResult(granted: Boolean) {
        // TakePicture reports true only when the image was saved to cameraUri; anything else
        // answers null.
        if (granted && cameraUri != null) {
            filePathCallback?.onReceiveValue(arrayOf(cameraUri!!))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        clearFileChooserState()
    }
    // endregion

    // region Web Scripts
    private fun sendCapabilities() {
        // Each script string comes from the ViewModel; this fragment only runs it in the page.
        jsBridge?.callWebFunction(activity, homeViewModel.getCapabilitiesScript())
    }

    private fun sendUserDetails() {
        jsBridge?.callWebFunction(activity, homeViewModel.getAppUpdateScript())
    }

    private fun sendDeepLinkDetails() {
        // Wrapped for the UI thread because this can be called from the JavaScript bridge thread.
        activity?.runOnUiThread {
            jsBridge?.callWebFunction(activity, homeViewModel.getDeeplinkScript())
        }
    }
    // endregion

    // region Handover
    /** Loads the web app's handover page with the stored token and role. */
    private fun reloadHome() {
        // With base <base>, token "Bearer abc" and role "teacher", the result is
        // <base>handover?token=abc&current_role=teacher&redirection_url=/home.
        val webappUrl = preferenceStorage.getAppConfigData()?.displayConfig?.webappUrl
        val url = webappUrl + "handover?token=" + preferenceStorage.getToken().replace("Bearer ", "") +
            "&current_role=" + preferenceStorage.getRole() + "&redirection_url=/home"
        // Only the base path is logged, so the token stays out of the log.
        Logger.info("handover url ${webappUrl}handover")
        webView.loadUrl(url)
    }
    // endregion

    // region Firebase Token
    /**
     * Fetches the current user's Firebase ID token and hands it to the ViewModel.
     */
    private fun fetchFirebaseToken() {
        // Does nothing when no user is signed in on this auth instance or when the token task
        // fails.
        val firebaseUser = auth.currentUser
        // Passing true forces a fresh ID token instead of a cached one.
        firebaseUser?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val uid = firebaseUser.uid
                val token = task.result.token
                Logger.error("Firebase UID $uid")
                Logger.error("Firebase Token received")

                // Registration progress comes back through tokenRegistrationLiveData.
                homeViewModel.registerFirebaseToken(FirebaseTokenPayload(uid, token))
            }
        }
    }
    // endregion

    // region Live Class / Join Meeting
    private fun joinMeetingOnUiThread(
        data: Map<String, String?>,
    ) {
        val payload = data["data"]
        if (payload != null) {
            // false sends the later permission grant to joinLiveClass.
            meetingPermissionPending = false
            preferenceStorage.setJoinMeetingParams(payload)
            requestAudioAndCamera()
        }
    }

    private fun requestStartMeeting(startMeetingResponse: String?) {
        if (startMeetingResponse != null) {
            // true sends the later permission grant to startLiveMeeting.
            meetingPermissionPending = true
            preferenceStorage.setStartMeetingParams(startMeetingResponse)
            requestAudioAndCamera()
        }
    }

    /**
     * All permissions granted routes by meetingPermissionPending. A permanent denial opens app
     * settings. Any other denial does nothing, so the stored params wait for the next request.
     */
    private fun requestAudioAndCamera() {
        Dexter.withContext(context)
            .withPermissions(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null &&
                        report.areAllPermissionsGranted()
                    ) {
                        if (meetingPermissionPending) {
                            // Reset before starting so that a later join request is not taken for
                            // a start.
                            meetingPermissionPending = false
                            startLiveMeeting()
                        } else {
                            joinLiveClass()
                        }
                    } else if (report != null &&
                        report.isAnyPermissionPermanentlyDenied
                    ) {
                        activity?.let {
                            AppUtils.openAppSettings(it)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: MutableList<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    // Continues straight to the system dialog without a custom rationale.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun startLiveMeeting() {
        context?.let {
            val startMeetingData = LiveClassUtils.parseGoLiveResponse(
                preferenceStorage.getStartMeetingParams(),
            )
            // Stored params are cleared right after they are read, so they are used once whether
            // or not parsing succeeded.
            preferenceStorage.setStartMeetingParams("")
            if (startMeetingData != null) {
                binding.progressBar.show()
                WiseSDK.getInstance(it).startMeeting(
                    startMeetingData, preferenceStorage.isScreenRecordingDisabled(),
                    object : WiseSDK.WiseSDKMeetingListener {
                        override fun onMeetingNeedPasswordOrDisplayName() {
                            binding.progressBar.hide()
                        }

                        override fun onInitialised() {
                        }

                        override fun onVendorIdError() {
                            binding.progressBar.hide()
                        }

                        override fun onMeetingConnecting() {
                        }

                        override fun onMeetingStarted(multiPeerCapable: Boolean) {
                            binding.progressBar.hide()
                        }

                        // Tells the page that the class ended, passing the meeting details and end
                        // time as JSON inside quotes.
                        override fun onMeetingEnded(reason: String, time: Long) {
                            val result = homeViewModel.gson.toJson(
                                NativeMeetingEnded(
                                    startMeetingData.classId,
                                    startMeetingData.sessionId,
                                    startMeetingData.lensEnabled,
                                    startMeetingData.meetingId,
                                    startMeetingData.meetingPassword,
                                    time,
                                ),
                            )
                            jsBridge?.callWebFunction(
                                activity,
                                "nativeClassEnded('$result')",
                            )
                        }

                        override fun onMeetingEndedWithError(
                            message: String,
                            time: Int,
                            attempt: Int,
                        ) {
                        }

                        override fun onMeetingNotStartedByHostError() {
                            binding.progressBar.hide()
                        }

                        override fun onMeetingEndedByHost(time: Long) {
                            val result = homeViewModel.gson.toJson(
                                NativeMeetingEnded(
                                    startMeetingData.classId,
                                    startMeetingData.sessionId,
                                    startMeetingData.lensEnabled,
                                    startMeetingData.meetingId,
                                    startMeetingData.meetingPassword,
                                    time,
                                ),
                            )
                            jsBridge?.callWebFunction(
                                activity,
                                "nativeClassEnded('$result')",
                            )
                        }

                        override fun onSDKError(code: Int, time: Int, error: Int) {
                        }
                    },
                )
            } else {
                Toast.makeText(context, R.string.error_firebase_signin, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun joinLiveClass() {
        // Uses a local non-null context for the whole join.
        val context = context ?: return
        val joinResponse = LiveClassUtils.parseJoinLiveClassResponse(
            preferenceStorage.getJoinMeetingParams(),
        )
        // Unparseable join params stop the join with a generic error.
        if (joinResponse == null) {
            Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show()
            return
        }
        val meetingId = joinResponse.meetingId
        val meetingPassword = joinResponse.meetingPassword
        // Blank or missing meeting credentials also stop the join.
        if (meetingId.isNullOrBlank() || meetingPassword.isNullOrBlank()) {
            Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show()
            return
        }
        if (!meetingId.isBlank() && !meetingPassword.isBlank()) {
            binding.progressBar.show()
            WiseSDK.getInstance(context).joinMeeting(
                joinResponse, preferenceStorage.isScreenRecordingDisabled(),
                object : WiseSDK.WiseSDKMeetingListener {
                    override fun onMeetingNotStartedByHostError() {
                        binding.progressBar.hide()
                    }

                    override fun onMeetingEndedByHost(time: Long) {
                        val result = homeViewModel.gson.toJson(
                            NativeMeetingEnded(
                                joinResponse.classDetails?.classId,
                                joinResponse.sessionId,
                                joinResponse.lensEnabled,
                                meetingId,
                                meetingPassword, time,
                            ),
                        )
                        jsBridge?.callWebFunction(
                            activity, "nativeClassEnded('$result')",
                        )
                    }

                    override fun onSDKError(code: Int, time: Int, error: Int) {
                        binding.progressBar.hide()
                    }

                    override fun onInitialised() {
                    }

                    override fun onVendorIdError() {
                        binding.progressBar.hide()
                    }

                    override fun onMeetingEndedWithError(
                        message: String,
                        time: Int,
                        attempt: Int,
                    ) {
                    }

                    override fun onMeetingNeedPasswordOrDisplayName() {
                        binding.progressBar.hide()
                    }

                    override fun onMeetingConnecting() {
                    }

                    override fun onMeetingStarted(multiPeerCapable: Boolean) {
                        binding.progressBar.hide()
                    }

                    override fun onMeetingEnded(reason: String, time: Long) {
                        val result = homeViewModel.gson.toJson(
                            NativeMeetingEnded(
                                joinResponse.classDetails?.classId,
                                joinResponse.sessionId,
                                joinResponse.lensEnabled,
                                meetingId,
                                meetingPassword,
                                time,
                            ),
                        )
                        jsBridge?.callWebFunction(
                            activity,
                            "nativeClassEnded('$result')",
                        )
                    }
                },
            )
            // Cleared after the request is handed to the SDK, so the same params are not reused.
            preferenceStorage.setJoinMeetingParams("")
        } else {
            Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }
    // endregion

    // region SMS Retriever
    private fun startSmsListener() {
        Logger.info("registerSmsBroadcast")
        // Any earlier session is stopped first, so at most one receiver is registered at a time.
        stopSmsListener()
        // A fresh instance per session; the success callback compares against it.
        val receiver = SmsReceiver()
        smsReceiver = receiver
        activity?.let {
            val client = SmsRetriever.getClient(it)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener {
                // Stopped, or started again, before the retriever answered
                if (smsReceiver !== receiver) return@addOnSuccessListener
                smsReceiver?.setListener(
                    object : SmsReceiver.Listener {
                        override fun onOtpReceived(otp: String) {
                            jsBridge?.callWebFunction(
                                activity, "autofillOTP(${Gson().toJson(otp)})",
                            )
                        }

                        override fun onError(message: String) {
                        }

                        override fun onTimeout() {}
                    },
                )
                // From API 33 the flag argument is accepted, and the receiver is marked exported
                // so that the broadcast from Play services can reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity?.registerReceiver(
                        smsReceiver,
                        IntentFilter(
                            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED",
                        ),
                        Context.RECEIVER_EXPORTED,
                    )
                } else {
                    activity?.registerReceiver(
                        smsReceiver,
                        IntentFilter(
                            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED",
                        ),
                    )
                }
                // True only when an activity was present for the register call above.
                smsReceiverRegistered = activity != null
            }
            task.addOnFailureListener {
            }
        }
    }

    private fun stopSmsListener() {
        Logger.info("unregisterSmsBroadcast")
        // unregisterReceiver is called only for a receiver registered in this session.
        if (smsReceiverRegistered) smsReceiver?.let { context?.unregisterReceiver(it) }
        smsReceiver = null
        smsReceiverRegistered = false
    }
    // endregion

    // region Download
    private fun downloadFile(jsonData: String?) {
        // Gson returns null for null or empty input, and then no download starts.
        val downloadFileData = Gson().fromJson(
            jsonData, DownloadFileData::class.java,
        )
        downloadFileData?.let {
            downloadViewModel.startDownload(
                url = it.url,
                fileName = it.fileName,
                manager = fileDownloadHelper,
            )
        }
    }
    // endregion

    // region Other Helpers
    private fun copyToClipboard(jsonData: String?) {
        val data = Gson().fromJson(
            jsonData,
            ExternalUrl::class.java,
        )

        // Copies the URL when it is non-blank; otherwise copies the message.
        data?.let {
            CommonUtils.copyToClipboard(
                context,
                if (!data.url.isNullOrBlank()) it.url else it.message,
            )
        }
    }

    private fun toggleOrientation() {
        // Goes to portrait when landscape was forced here or the screen is already landscape;
        // otherwise forces landscape. Example: in portrait, showing a video sets landscape with
        // forcedLandscape true, and hiding it sets portrait with forcedLandscape false.
        if (forcedLandscape || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            forcedLandscape = false
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            forcedLandscape = true
        }
    }
    // endregion

    // region Firebase Authentication
    private fun signInWithCredential(idToken: String) {
        // Builds a Google credential from the ID token alone; the access token is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // On success, token fetch and then server registration follow.
                fetchFirebaseToken()
            } else {
                Logger.error(
                    "signInWithCredential:failure " + task.exception + " ",
                )
                binding.progressBar.visibility = View.GONE
                Toast.makeText(context, getString(R.string.error_signin_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onGoogleSignInResult(result: ActivityResult) {
        // A cancelled or failed sign-in activity is ignored here and changes no UI.
        if (result.resultCode == Activity.RESULT_OK) {
            val googleSignIntask = GoogleSignIn.getSignedInAccountFromIntent(
                result.data,
            )
            try {
                // Google Sign In was successful, authenticate with Firebase
                binding.progressBar.visibility = View.VISIBLE
                val account = googleSignIntask.getResult(ApiException::class.java)!!
                signInWithCredential(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Logger.error("Google sign in failed failed with $e")
                // Hides the spinner shown above, because getResult threw before sign-in could
                // continue.
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.error_signin_failed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
    // endregion
}
