/*
 * Pairs a download URL with a file name; both default to null.
 */
package com.jaldevex.sdk.data

data class DownloadFileData(val url: String? = null, val fileName: String? = null)
