package com.jaldevex.app.ui.webview

import android.net.Uri

/** Answers a web form's file request: the chosen file, or a refusal of the needed permission. */
interface FileUploadListener {
    fun onFileSelected(uri: Uri?)

    fun onPermissionsPermanentlyDenied()
}
