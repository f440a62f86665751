/*
 * Hosts the home screen. On a fresh start it puts HomeFragment in frame_content, passes view links
 * and notification extras to it, and starts update checks. Version results from appVersionLiveData
 * choose the update path: sideloaded builds open ApkUpdateActivity or the store, and other builds
 * start a Play in-app update, immediate when forced and flexible otherwise. Each onResume
 * re-checks the stored version for a forced update and fetches an FCM token to sync. The activity
 * is its own AppUpdateInfo success listener, so it can show a restart snackbar or resume an
 * immediate update.
 */
package com.jaldevex.app.ui.home

import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.core.AppUtils
import app.core.bundleToMap
import app.core.NotificationHelper
import app.ui.base.BaseActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.jaldevex.app.R
import com.jaldevex.app.data.AppVersionInfo
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.network.result.BaseResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class HomeActivity: BaseActivity(),
    OnSuccessListener<AppUpdateInfo>{

    @Inject
    lateinit var notificationUtils: NotificationHelper

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Set to false only when the version request fails with the network_error message, and back to
     * true on any successful response.
     */
    var updateChecked: Boolean = true

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    override fun getLayoutId(): Int = R.layout.frame_constraint

    override fun setupBinding(savedInstanceState: Bundle?, binding: ViewDataBinding) {
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // the intent and update listener are not handled again.
        if(savedInstanceState == null) {
            if(preferenceStorage.isFirstTimeLaunch()) {
                // Clearing comes before setFirstTimeLaunch(false), so the flag is written into
                // storage that has already been cleared.
                preferenceStorage.clear()
                preferenceStorage.setFirstTimeLaunch(false)
            }
            preferenceStorage.getFcmToken()
            val home = HomeFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_content, home)
                .commit()
            handleIncomingIntent()
            initUpdateListener()

        }

        // These steps run on every creation, including recreation, so the new instance gets its
        // own LiveData observer and theme.
        notificationUtils.createNotificationChannel(this)
        AppUtils.applyTheme(this)
        observeAppVersion()
        viewModel.loadUser()
        viewModel.trackEvent(this)
    }

    private fun initUpdateListener(){
        appUpdateManager.appUpdateInfo.addOnSuccessListener(this)
        viewModel.fetchAppVersion()
    }

    private fun observeAppVersion(){
        viewModel.appVersionLiveData.observe(this, Observer {
            when(it){
                is BaseResult.Success -> {
                    updateChecked = true
                    val baseResponse = (it.responseData as BaseResponse<*>?)
                    baseResponse?.let {
                        val versionInfo = (it.data as AppVersionInfo?)
                        versionInfo?.let {versionInfo ->
                            if(AppUtils.isSideloadedBuild(this)){
                                // A sideloaded build with buildNumber 21 goes to
                                // ApkUpdateActivity. With buildNumber 20 or lower it opens the
                                // store, and only if updateAvailable is set.
                                if (versionInfo.updateAvailable && 20 < versionInfo.buildNumber) {
                                    val intent = Intent(this, ApkUpdateActivity::class.java)
                                    // Clearing the task removes this activity, so the user cannot
                                    // return to the home screen past the update screen.
                                    intent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    this.startActivity(intent)
                                } else if (versionInfo.updateAvailable) {
                                    AppUtils.openPlayStore(this)
                                }
                            }else{
                                // Forced updates are immediate and optional ones flexible.
                                if (versionInfo.updateAvailable) {
                                    if (versionInfo.isForceUpdate) {
                                        requestAppUpdateInfo()
                                    } else {
                                        requestFlexibleUpdate()
                                    }
                                }
                            }
                        }
                    }
                }
                is BaseResult.Error -> {
                    // Errors without a message are ignored. Any message is shown as a toast, and
                    // only the network_error text also clears updateChecked.
                    it.exception?.message?.let {message ->
                        if(message == getString(R.string.network_error)){
                            updateChecked = false
                        }
                        AppUtils.showToastMessage(this, message, Toast.LENGTH_LONG)
                    }
                }
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a forced update already stored is requested
        // again each time.
        checkStoredAppVersion()
        registerFcmToken()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIncomingIntent reads the activity's intent property, so the new intent must be set
        // first.
        setIntent(intent)
        handleIncomingIntent()
    }

    private fun handleIncomingIntent(){
        val action = intent?.action
        val data = intent?.data
        val extras = intent.extras
        Timber.d("Data Received: $data , ${extras?.isEmpty}")
        if (action == Intent.ACTION_VIEW) {
            // While a meeting is running, the link is not stored and the user is sent back to the
            // meeting.
            if (WiseSDK.getInstance(this).isMeetingInProgress()) {
                Timber.e("Return to meeting!")
                WiseSDK.getInstance(this).returnToMeeting()

            } else {
                // The data URI is stored as text before loadUrl, and HomeFragment is only told to
                // load if it is the current content.
                data?.let { preferenceStorage.setDynamicLink("$it") }
                val fragment = supportFragmentManager.findFragmentById(R.id.frame_content)
                if(fragment is HomeFragment){
                    fragment.loadUrl()
                }
            }
        } else if((extras != null) && !isLaunchedFromHistory){
            extras.let { bundle ->
                val title = bundle.getString("title")
                val msgType = bundle.getString("type")
                val msgBody = bundle.getString("body")
                // Handled only when title, type and body are all non-blank; other extras are left
                // untouched.
                if(!title.isNullOrBlank() && !msgType.isNullOrBlank() && !msgBody.isNullOrBlank()){
                    try {
                        viewModel.trackNotificationClicked(bundle.toString())
                        // serializeNulls keeps keys whose values are null as JSON nulls, so every
                        // bundle key appears in the stored map.
                        val strData = GsonBuilder().serializeNulls().create().toJson(bundle.bundleToMap())
                        preferenceStorage.setNotificationData(strData)
                        val fragment = supportFragmentManager.findFragmentById(R.id.frame_content)
                        if(fragment is HomeFragment){
                            fragment.handleNotification()
                        }

                    } catch(ex: Exception){
                        Firebase.crashlytics.recordException(ex)
                    } finally {
                        // Runs even after an exception, so a later pass over the same intent finds
                        // no notification data.
                        intent.replaceExtras(Bundle())
                    }
                }
            }
        }
    }

    private fun checkStoredAppVersion(){
        // Cached version info from the view model; when it is null nothing happens.
        val appVersionInfo = viewModel.getAppVersionInfo()
        appVersionInfo?.let {
            handleAppVersionInfo(it)
        }
    }

    private fun handleAppVersionInfo(versionInfo: AppVersionInfo){
        // Only forced updates are requested again here; optional ones wait for the next fetch.
        if (versionInfo.updateAvailable && versionInfo.isForceUpdate) {
            requestAppUpdateInfo()
        }
    }

    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        appUpdateInfo?.let { info ->
            // A downloaded update is reported as in progress too, so it is asked first
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                launchUpdateFlow(info, AppUpdateType.IMMEDIATE)
            }
        }
    }

    fun registerFcmToken() {
        try {
            // Uses the FirebaseMessaging of the app named "secondary". If lookup or token access
            // throws, the exception is caught and printed.
            val task = Firebase.app("secondary").get(FirebaseMessaging::class.java).token
            task.addOnCompleteListener { task ->
                onFcmTokenFetched(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFragment(fragment: Fragment, tag: String){
        // Adds on top of the current content rather than replacing it, with a back stack entry
        // under the tag, so Back removes it. commitAllowingStateLoss lets the commit run after
        // state is saved, but the change may be lost on restore.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_content, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    private fun requestFlexibleUpdate() {
        // Limits the flexible prompt to one per day. The time is saved when the request is made,
        // before the task finishes, so a failed lookup still uses up the day.
        if(!AppUtils.isNotToday(preferenceStorage.getLastUpdateDialogShownTime())) return
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            // The listener runs after the task has succeeded, so result is ready here.
            launchUpdateFlow(appUpdateInfoTask.result, AppUpdateType.FLEXIBLE)
        }
        appUpdateInfoTask.addOnFailureListener {
            viewModel.trackInAppUpdateError(it.message)
        }
        preferenceStorage.setLastUpdateDialogShownTime(System.currentTimeMillis())
    }

    private fun requestAppUpdateInfo() {
        // Unlike the flexible path, this has no daily limit, and failures are not tracked.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            launchUpdateFlow(appUpdateInfoTask.result, AppUpdateType.IMMEDIATE)
        }
        appUpdateInfoTask.addOnFailureListener {
        }
    }

    private fun launchUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        updateType: Int
    ) {
        // Starts the flow on a new thread with request code 100. A SendIntentException is logged
        // and reported to the view model.
        Thread {
            try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateType,
                    this,

                    100)

            } catch (e: IntentSender.SendIntentException) {
                viewModel.trackInAppUpdateError(e.message)
                Timber.e(e, "Exception in updating the app!")
            }
        }.start()
    }

    private fun onFcmTokenFetched(task: Task<String>) {
        // On failure, the error is logged and no token is synced.
        if (!task.isSuccessful) {
            Timber.e("Fetching FCM registration token failed", task.exception)
            task.exception?.printStackTrace()
            return
        }
        // Get new FCM registration token
        val token = task.result
        // Log
        Timber.d("Fetching FCM registration token success timber , " + preferenceStorage.getFcmToken())
        viewModel.syncFcmToken(token)
    }

    private val isLaunchedFromHistory: Boolean get() {
        // True when the launched-from-history bit is set in the intent flags.
        return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
    }

    private fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the bar visible until the user acts on it or dismisses it.
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            getString(R.string.new_version_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(
            getString(R.string.update_now)
        ) { view: View? -> appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.YELLOW)
        snackbar.show()
    }

}
