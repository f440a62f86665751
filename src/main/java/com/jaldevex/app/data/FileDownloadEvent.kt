/*
 * Carries a single flag that tells whether a file download is under way.
 */
package com.jaldevex.app.data

data class FileDownloadEvent(
    val downloading: Boolean
) {
}
