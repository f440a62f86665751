/*
 * Drives a screen that offers an app update as an APK. Each resume, and each tap on the install
 * button, checks the Downloads folder for a readable package archive and either launches the
 * system installer or, on a tap, asks the EventViewModel to download the file through WorkManager.
 * Download progress and failures come back as WorkInfo updates that swap the install button for a
 * progress bar and back. Once the view model reports the download complete, the screen switches to
 * its install wording.
 */
package com.jaldevex.app.ui.apkupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.viewModels
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui.base.BaseFragment
import com.jaldevex.app.R
import app.databinding.FragmentApkUpdateBinding
import app.download.EventViewModel
import logging.Logger
import java.io.File
import app.core.AppUtils

class ApkUpdateFragment : BaseFragment<FragmentApkUpdateBinding>() {
    companion object {

        /**
         * The bundle is attached unchanged and may be null.
         */
        fun newInstance(bundle: Bundle?): ApkUpdateFragment {
            val fragment = ApkUpdateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<EventViewModel>()
    private lateinit var binding: FragmentApkUpdateBinding
    /**
     * Stays null until setupViews runs with a context, and is passed to startDownload as it is.
     */
    private var downloader: WorkManager? = null

    override fun onBind(savedInstanceState: Bundle?, binding: FragmentApkUpdateBinding) {
        this.binding = binding
    }

    /**
     * Re-checking on every resume lets an archive that appeared while the screen was paused open
     * the installer without a tap.
     */
    override fun onResume() {
        super.onResume()
        checkOrDownloadApk()
    }

    override fun observeViewModel() {
        // Progress is read only while isDownloadComplete is false, so late progress reports cannot
        // hide the button after completion.
        viewModel.downloadWorkInfo.observe(this) { workInfo ->
            if (workInfo.progress.getString("WORK_TYPE") == "WORK_IN_PROGRESS" && viewModel.isDownloadComplete.value == false) {
                Logger.log("Download status of apk - btninstall visible false")
                with(binding) {
                    btnInstall.visibility = View.GONE
                    apkDownloadProgress.visibility = View.VISIBLE
                    apkDownloadProgress.progress = workInfo.progress.getInt("WORK_PROGRESS_VALUE", 0)
                }
            } else if (workInfo.progress.getString("WORK_TYPE") == "WORK_ERROR" || workInfo.state == WorkInfo.State.FAILED) {
                showMessage(R.string.technical_issue)
                with(binding) {
                    btnInstall.visibility = View.VISIBLE
                    apkDownloadProgress.visibility = View.GONE
                }

            }
        }

        // Only true triggers the install state; false is ignored.
        viewModel.isDownloadComplete.observe(viewLifecycleOwner) {
            if(it)
                showInstallState()
        }

    }

    override fun setupViews() {
        context?.let {downloader=WorkManager.getInstance(it)}
        binding.apkDownloadProgress.visibility = View.GONE
        with(binding.btnInstall) {
            setText(R.string.txt_install_button)
            setOnClickListener {
                this.visibility = View.VISIBLE
                // Passing true lets the check start a download only when no matching archive is
                // already present.
                checkOrDownloadApk(true)
            }
            isEnabled = true
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_apk_update

    /**
     * Shared by the completion observer and checkOrDownloadApk, so both leave the screen in the
     * same state.
     */
    private fun showInstallState() {
        with(binding) {
            btnInstall.isEnabled = true
            btnInstall.text = getString(R.string.btn_apk_install)
            Logger.log("Download status of apk - btninstall visible true")
            btnInstall.visibility = View.VISIBLE
            apkDownloadProgress.visibility = View.GONE
            descriptionText.text = getString(R.string.apk_install_desc)
            titleText.text = getString(R.string.apk_install_title)
        }
    }

    /**
     * Opens the installer when a newer APK is already in Downloads; otherwise starts
     * the download if the user asked for it, or shows the initial prompt.
     */
    fun checkOrDownloadApk(isFromUserClick: Boolean? = null) {
        val pm = context?.packageManager
        // For example, if getApkPath returns "x.apk", the path becomes the public Downloads
        // directory followed by "/x.apk".
        val destination = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + AppUtils.getApkPath()
        // This is null when the file is missing or cannot be parsed, or when no context is
        // attached, and the code then falls to the later branches.
        val downloadApk = pm?.getPackageArchiveInfo(destination, PackageManager.GET_META_DATA)
        Logger.log("download status:", "download apk - $downloadApk")
        // The installer opens only when the archive's versionCode is above 20.
        if (downloadApk != null && downloadApk.versionCode > 20) {
            Logger.log("download status:", "inside")
            showInstallState()
            val intent = Intent(Intent.ACTION_VIEW)
            context?.applicationContext?.let {
                val apkFile =
                    File(destination)
                val uri: Uri = AppUtils.getApkUri(it, apkFile)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            }
            // NEW_TASK is needed because the activity starts from the application context, and the
            // read grant lets the installer open the URI from getApkUri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context?.applicationContext?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Logger.log(
                    "download status",
                    "Error in opening the file!"
                )
            }
        } else if (isFromUserClick == true) {
            context?.let { AppUtils.checkStoragePermission(it) }
            // The URL comes from stored app config and can be null if that config is absent.
            val apkUrl = preferenceStorage.getAppConfigData()?.displayConfig?.androidAppUrl
            viewModel.startDownload(apkUrl,AppUtils.getApkPath(),true,true,downloader,"Example Tutor App" )

        } else {
            // This is the initial prompt shown on resume when no matching archive exists.
            binding.titleText.text = resources.getString(R.string.apk_install_title2)
            binding.descriptionText.text = resources.getString(R.string.description_apk)
            binding.btnInstall.text = resources.getString(R.string.txt_install_button)
        }
    }

}
