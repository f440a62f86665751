/*
 * Creates uniquely named temp files for recorded audio and captured images, and resolves display
 * names and MIME types for Uris. Both create methods store the new file's absolute path in the
 * shared lastFilePath, so it holds whichever file was created most recently, and reading it before
 * either call throws. The name and type lookups branch on the Uri scheme, using the path for file
 * Uris and the ContentResolver otherwise.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaFileHelper {

    lateinit var lastFilePath: String

    @Throws(IOException::class)
    fun createAudioFile(context: Context): File {
        // Create an audio file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // Audio goes to the app-specific external Music directory. If external storage is
        // unavailable this is null, and createTempFile then falls back to the system temp
        // directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.also {
            it.mkdirs()
        }
        // createTempFile inserts random characters between prefix and suffix, so two calls within
        // the same second still get distinct names.
        return File.createTempFile(
            "Voice_${timeStamp}_",
            ".mp3",
            storageDir
        ).apply {
            lastFilePath = absolutePath
        }
    }

    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // Images go to the internal cache directory, which the system may clear when space runs
        // low.
        val storageDir: File? = context.cacheDir?.also {
            it.mkdirs()
        }
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            lastFilePath = absolutePath
        }
    }

    fun getFileName(context: Context, uri: Uri): String {
        // For file Uris the last path segment is used directly, with no query.
        return if (uri.scheme?.startsWith("file") == true) {
            uri.lastPathSegment.toString()
        } else {
            // A null cursor, an empty result, or a missing DISPLAY_NAME column (its exception is
            // swallowed) all yield an empty name.
            context.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                var name = ""
                try {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        cursor.close()
                    }
                } catch (ignored: Exception) {
                }
                name
            } ?: ""
        }
    }

    fun getMimeType(context: Context, uri: Uri?): String? {
        var mimeType: String? = null
        if (uri == null) {
            return null
        }
        val singleton = MimeTypeMap.getSingleton()
        // mimeType holds the file extension until the final lookup
        if (uri.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
            // Content Uris are mapped from type to extension and back to type, so a type that
            // MimeTypeMap does not know comes back null.
            mimeType = singleton.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            uri.path?.let { path ->
                mimeType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
            }
        }
        return singleton.getMimeTypeFromExtension(mimeType)
    }
}
