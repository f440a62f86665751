/*
 * Static helpers for an Android app: runtime permission requests and their fallback dialogs,
 * screen-capture blocking, toasts, housekeeping of a downloaded APK, and launching one of three
 * video player activities depending on the link's host. Permission flows chain into each other: a
 * permanently denied notification request leads to showPermissionDeniedDialog, whose OK button
 * opens notification settings, while showAppSettingsDialog's OK opens the app details screen.
 * Video playback goes from playVideo, which classifies the source URL with the regex checks, to
 * openYoutubePlayer, openVimeoPlayer or openWiseVideoPlayer, each of which parses the link into
 * intent extras. The companion object holds no state, so the methods can be called in any order.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.DateUtils
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.jaldevex.app.R
import com.jaldevex.app.data.PlayVideo
import com.jaldevex.app.ui.videoplayer.VimeoPlayerActivity
import com.jaldevex.app.ui.videoplayer.WiseVideoPlayerActivity
import com.jaldevex.app.ui.videoplayer.YoutubeFullscreenPlayer
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import logging.Logger

abstract class AppUtils {
    companion object {
        fun requestNotificationPermission(activity: Activity, showSettingsOnDeny: Boolean = false) {
            // POST_NOTIFICATIONS only exists as a runtime permission from API 33, so on older
            // devices this call does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(activity)
                    .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(NotificationPermissionListener(showSettingsOnDeny, activity))
                    .check()
            }
        }

        private class NotificationPermissionListener(private val showSettingsOnDeny: Boolean, private val activity: Activity) : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            }

            /**
             * A plain denial is ignored; only a permanent denial, when the system will no longer
             * show the prompt, combined with showSettingsOnDeny, sends the user to the dialog that
             * points at notification settings.
             */
            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                if (response != null && response.isPermanentlyDenied && showSettingsOnDeny)
                    showPermissionDeniedDialog(activity)
            }

            override fun onPermissionRationaleShouldBeShown(
                request: PermissionRequest?,
                token: PermissionToken?
            ) {
                // Continuing the request lets the system prompt appear again instead of stopping
                // at the rationale step.
                token?.continuePermissionRequest()
            }
        }

        private fun onNotificationDialogConfirm(activity: Activity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            openNotificationSettings(activity)
        }

        private fun onNotificationDialogDismiss(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        private fun onSettingsDialogConfirm(context: Activity, dialog: DialogInterface, which: Int) {
            dialog.cancel()
            openAppSettings(context)
        }

        private fun onSettingsDialogCancel(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        /**
         * FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
         * displays; a null window makes both helpers do nothing.
         */
        private fun addSecureFlag(window: Window?) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        private fun clearSecureFlag(window: Window?) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        /**
         * The OK button cancels the dialog and then opens the app's notification settings page
         * through openNotificationSettings.
         */
        fun showPermissionDeniedDialog(activity: Activity) {
            val builder = MaterialAlertDialogBuilder(activity)
            builder.setTitle(activity.getString(R.string.permission_denied))
                .setMessage(activity.getString(R.string.permission_denied_message))
                .setPositiveButton(activity.getString(R.string.ok)) { dialog: DialogInterface, id: Int ->
                    onNotificationDialogConfirm(activity, dialog, id)
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { dialog: DialogInterface, id: Int ->
                    onNotificationDialogDismiss(dialog, id)
                }.show()
        }

        /**
         * Unlike showPermissionDeniedDialog, OK here opens the app details settings screen through
         * openAppSettings, where any permission can be granted by hand.
         */
        fun showAppSettingsDialog(context: Activity) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString((R.string.permission_required)))
            builder.setMessage(context.getString((R.string.permission_camera)))

            builder.setPositiveButton(context.getString(R.string.ok)) { dialog: DialogInterface, which: Int ->
                onSettingsDialogConfirm(context, dialog, which)
            }
            builder.setNegativeButton(context.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                onSettingsDialogCancel(dialog, which)
            }

            builder.show()
        }

        /**
         * A null context, for example a detached fragment's, skips the toast without an error.
         */
        fun showToast(context: Context?, messageRes: Int, duration: Int) {
            context?.let {
                val message = it.getString(messageRes)
                Toast.makeText(it, message, duration).show()
            }
        }

        fun showToastMessage(context: Context?, message: String, duration: Int) {
            context?.let {
                Toast.makeText(it, message, duration).show()
            }
        }

        fun getApkUri(context: Context, file: File?): Uri {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file!!)
            else Uri.fromFile(file)
        }

        /**
         * DateUtils.isToday compares against the current day in the device's default time zone.
         */
        fun isNotToday(timeInMillis: Long): Boolean {
            return !DateUtils.isToday(timeInMillis)
        }

        fun deleteDownloadedApk(context: Context) {
            // getApkPath already begins with a slash, so the built path holds a double slash after
            // the Downloads directory.
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + getApkPath()


            val file = File(path)

            if (file.exists()) {
                // The archive info shows whether the file is still a readable APK and which
                // version it carries.
                val packageInfo = context.packageManager?.getPackageArchiveInfo(
                    path,
                    PackageManager.GET_INTENT_FILTERS
                )

                Logger.log("download status:", "download apk - $packageInfo")

                // The file is deleted when it can't be parsed as a package, or when its
                // versionCode is 20 or lower; a newer APK is left in place.
                if (packageInfo == null || packageInfo.versionCode <= 20) {
                    context.contentResolver.delete(getApkUri(context, file), null, null)
                }
            }
        }

        /** Asks for storage write access, which a download into Downloads needs up to API 28. */
        fun checkStoragePermission(context: Context) {
            // BasePermissionListener has empty callbacks, so the outcome of the request isn't
            // acted on here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return
            Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(BasePermissionListener()).check()
        }

        fun getApkPath(): String {
            return "/apk/acmeapp.apk"
        }

        /**
         * Called with secure = true it blocks capture of the window, and with false it lifts that
         * block again.
         */
        fun setSecureWindow(window: Window?, secure: Boolean) {
            if (secure) {
                addSecureFlag(window)
            } else {
                clearSecureFlag(window)
            }
        }

        fun parseVimeoId(url: String?): Int? {
            if (url.isNullOrEmpty() || url.isBlank()) return null

            return try {
                val regEx =
                    ("(https?:\\/\\/)?(www.)?(player.)?vimeo.com\\/([a-z]*\\/)*([0-9]{6,11})[?]?.*$")
                val p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE)
                val matcher = p.matcher(url)

                if (matcher.matches()) {
                    matcher.group(5)?.toIntOrNull()
                } else null

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                null
            }
        }

        fun parseYoutubeId(url: String?): String? {
            val pattern = "^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be|youtube-nocookie.com))(\\/(?:[\\w\\-]+\\?v=|feature=|watch\\?|e\\/|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$"
            return try {
                val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
                val matcher: Matcher = compiledPattern.matcher(url)

                if (matcher.matches()) {
                    matcher.group(5)
                } else {
                    null
                }
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * The id is generated at most once: after the first call stores a random UUID, later calls
         * see a non-blank value and keep it.
         */
        fun ensureUniqueId(preferenceStorage: PreferenceStorage) {
            val isUuidEmpty = preferenceStorage.getXWiseUuid().isBlank()

            if (isUuidEmpty) {
                val uniqueId = UUID.randomUUID().toString()
                preferenceStorage.setXWiseUuid(uniqueId)
            }
        }

        /**
         * Walks down through wrapper contexts, such as those Hilt gives to views inside fragments,
         * until it reaches an AppCompatActivity. An Application context, a FragmentActivity that
         * isn't an AppCompatActivity, or null gives null.
         */
        fun findFragmentManager(context: Context?): FragmentManager? {
            return when (context) {
                is AppCompatActivity -> {
                    context.getSupportFragmentManager()
                }
                is ContextThemeWrapper -> {
                    findFragmentManager(context.baseContext)
                }
                is ViewComponentManager.FragmentContextWrapper -> {
                    findFragmentManager(context.baseContext)
                }
                else -> {
                    null
                }
            }
        }

        @Throws(UnsupportedEncodingException::class)
        fun playVideo(context: Context?, activity: FragmentActivity?, playVideo: PlayVideo?) {
            // A null PlayVideo or null src starts nothing.
            playVideo?.let { resource: PlayVideo ->
                resource.src?.let { url ->
                    if ((url.isYoutubeVideoUrl() || url.isYoutubeListUrl()) && !url.isYoutubeChannelUrl()) {
                        openYoutubePlayer(context, activity, resource)
                    } else if (url.isVimeoUrl()) {
                        openVimeoPlayer(context, activity, resource)
                    } else if (context != null) openWiseVideoPlayer(context, activity, resource)
                }
            }
        }

        @Throws(UnsupportedEncodingException::class)
        fun openWiseVideoPlayer(
            context: Context?,
            activity: FragmentActivity?,
            resource: PlayVideo
        ) {
            // Nothing starts unless both context and activity are non-null; the fade transition is
            // applied to the activity after startActivity.
            context?.let { context ->
                activity?.let { activity ->
                    val intent = Intent(context, WiseVideoPlayerActivity::class.java)
                    val uri = Uri.parse(resource.src)
                    val queryParameter = uri.getQueryParameter("url")
                    if (!queryParameter.isNullOrEmpty() && !queryParameter.isBlank()) {
                        intent.putExtra(
                            "video_url",
                            URLDecoder.decode(
                                queryParameter,
                                "UTF-8"
                            )
                        )
                        intent.putExtra("web_video_player_url", resource.src)
                    } else {
                        intent.putExtra("video_url", resource.src)
                        intent.putExtra("web_video_player_url", "")
                    }
                    intent.putExtra("entityId", resource.entityId)
                    intent.putExtra("class_id", resource.classId)
                    activity.startActivity(intent)
                }
                activity?.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
        }

        fun openVimeoPlayer(
            context: Context?,
            activity: FragmentActivity?,
            resource: PlayVideo
        ) {
            context?.let { context ->
                val videoId = parseVimeoId(resource.src)
                activity?.let {
                    val intent = Intent(context, VimeoPlayerActivity::class.java)
                    intent.putExtra("videoId", videoId)
                    intent.putExtra("file", resource.src)
                    intent.putExtra("entityId", resource.entityId)
                    intent.putExtra("class_id", resource.classId)
                    activity.startActivity(intent)
                }
                activity?.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
        }

        fun openYoutubePlayer(
            context: Context?,
            activity: FragmentActivity?,
            resource: PlayVideo
        ) {
            context?.let { context ->
                var videoId = parseYoutubeId(resource.src)
                activity?.let {
                    val intent = Intent(context, YoutubeFullscreenPlayer::class.java)
                    intent.putExtra("videoId", videoId)
                    intent.putExtra("entityId", resource.entityId)
                    intent.putExtra("class_id", resource.classId)
                    activity.startActivity(intent)
                }
                activity?.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
        }

        /**
         * From API 26 a check of the app-wide switch isn't enough: the result is true only if
         * notifications are on and no channel is set to IMPORTANCE_NONE. Example: app
         * notifications on, but one channel blocked by the user, returns false.
         */
        fun areNotificationsEnabled(context: Context?): Boolean {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                        ?.let { (it as? NotificationManager) }

                    manager?.areNotificationsEnabled() == true && manager.notificationChannels?.firstOrNull {
                        it.importance == NotificationManager.IMPORTANCE_NONE
                    } == null
                } else {
                    // Below API 26 there are no channels, so only the app-wide switch counts; a
                    // null context returns false.
                    NotificationManagerCompat.from(context ?: return false).areNotificationsEnabled()
                }
            } catch (e: Exception) {
                // Any exception from the system service is reported to Crashlytics and read as
                // notifications disabled.
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }

        /**
         * Uses the same pattern as parseVimeoId, so every link passing this check yields a match
         * there too.
         */
        fun String.isVimeoUrl(): Boolean {
            return Regex("(https?:\\/\\/)?(www.)?(player.)?vimeo.com\\/([a-z]*\\/)*([0-9]{6,11})[?]?.*\$").matches(this)
        }

        /**
         * R.bool.isTablet is read from the resources; a null context counts as not a tablet.
         */
        fun isTablet(context: Context?): Boolean {
            return context?.resources?.getBoolean(R.bool.isTablet) == true
        }

        /**
         * The roles are compared as localized string resources with exact case; a null context
         * makes every comparison false.
         */
        fun String.isAnyOfRoles(context: Context?): Boolean {
            return this == context?.getString(R.string.owner)
                    || this == context?.getString(R.string.manager)
                    || this == context?.getString(R.string.supervisor)
                    || this == context?.getString(R.string.teacher)
        }

        /**
         * Case-insensitive: "Student" and "STUDENT" both return true. Locale.ROOT keeps the
         * lowercasing independent of the device language.
         */
        fun String.isStudent(): Boolean {
            return lowercase(Locale.ROOT) == "student".lowercase(Locale.ROOT)
        }

        /**
         * A missing settings activity or any other exception is reported to Crashlytics instead of
         * crashing the caller.
         */
        fun openNotificationSettings(ctx: Activity) {
            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //for Android 8.0 and above
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
                } else {
                    //for versions below Android 8.0
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", ctx.packageName)
                    intent.putExtra("app_uid", ctx.applicationInfo.uid)
                }
                ctx.startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /** The app's screens follow the device's light or dark mode. */
        fun applyTheme(owner: Any?) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        /** True unless the Play Store installed this build. */
        fun isSideloadedBuild(context: Context): Boolean {
            @Suppress("DEPRECATION")
            return context.packageManager.getInstallerPackageName(context.packageName) != "com.android.vending"
        }

        /** The app's store page: the Play Store app, else its web page. */
        fun openPlayStore(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            }
        }

        /**
         * The package: URI points the details screen at this app; the result comes back to the
         * activity's onActivityResult under request code 101.
         */
        fun openAppSettings(context: Activity) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivityForResult(intent, 101)
        }
    }
}
