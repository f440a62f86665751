/*
 * Downloads a URL into the public Downloads directory through the system DownloadManager and, when
 * asked, opens the finished file in a viewer app. enqueueDownload first tries to open an existing
 * file of the same name. Otherwise it enqueues a request and registers downloadReceiver for
 * completion broadcasts. The receiver passes the download id to onDownloadStatusChanged, which
 * unregisters the receiver on success or failure and then opens the file or shows an error toast.
 * shouldOpenFile is shared state: the latest enqueue call sets it, and openFile reads it.
 */
package app.download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.jaldevex.sdk.R
import java.io.File
import java.util.Locale

class DownloadController(private val context: Context) {
  /**
   * Filled lazily in enqueueDownload. onDownloadStatusChanged queries through getDownloadManager,
   * so no status is read before the first enqueue that gets past the blank checks.
   */
  private var downloadManager: DownloadManager? = null
  private var shouldOpenFile: Boolean = true

  private val downloadReceiver: BroadcastReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        onDownloadStatusChanged(id)
      }
    }

  /**
   * Returns true only after handing an existing file to openFile. That needs the file to exist,
   * redownload to be false and a MIME type known for its extension; otherwise the caller goes on
   * to download.
   */
  private fun openExistingFile(targetFile: String, redownload: Boolean): Boolean {
    val file =
      File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), targetFile)

    val uri = Uri.fromFile(file)
    val attachmentMimeType = getMimeType(uri)

    if (file.exists() && !redownload && attachmentMimeType != null) {
      openFile(uri, attachmentMimeType)
      return true
    }

    return false
  }

  private fun getMimeType(uri: Uri): String? {
    // content: URIs ask the resolver. Any other scheme, such as the file: URI from
    // openExistingFile, is mapped by extension, so "report.PDF" is looked up as "pdf".
    return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
      val cr: ContentResolver = context.contentResolver
      cr.getType(uri)
    } else {
      val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension!!.lowercase(Locale.US))
    }
  }

  private fun openCompletedDownload(downloadId: Long) {
    val downloadManager =
      context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val query = DownloadManager.Query().apply { setFilterById(downloadId) }
    val cursor = downloadManager.query(query)

    if (cursor.moveToFirst()) {
      val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
      val status = cursor.getInt(statusColumn)
      val localUriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
      val localUri = cursor.getString(localUriColumn)
      val mimeTypeColumn = cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
      val mimeType = cursor.getString(mimeTypeColumn)
      // Only a successful row with a local URI is opened, and the row's media type column becomes
      // the viewer's MIME type.
      if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
        val uri = localUri.toUri()
        openFile(uri, mimeType!!)
      }
    }
    cursor.close()
  }

  private fun showDownloadSuccessToast(controller: DownloadController) {
    controller.context
      .getString(R.string.file_downloaded_successfully)
      .let { msg -> Toast.makeText(controller.context, msg, Toast.LENGTH_SHORT).show() }
  }

  /**
   * Used when installingFlag is set: the notification is titled with softwareName and described
   * with the installing_update string. buildSimpleRequest titles it with the target file name
   * instead.
   */
  private fun buildRequest(
    url: String,
    targetFile: String,
    softwareName: String?
  ): DownloadManager.Request {
    val mimeType = resolveMimeType(context, url.toUri())
    return DownloadManager.Request(url.toUri())
      .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, targetFile)
      .setMimeType(mimeType)
      .setAllowedOverRoaming(false)
      .setDescription("")
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      .setTitle(softwareName)
      .setDescription(context.getString(R.string.installing_update))
  }

  private fun buildSimpleRequest(url: String, targetFile: String): DownloadManager.Request {
    val mimeType = resolveMimeType(context, url.toUri())
    return DownloadManager.Request(url.toUri())
      .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, targetFile)
      .setMimeType(mimeType)
      .setAllowedOverRoaming(false)
      .setDescription("")
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      .setTitle(targetFile)
  }

  private fun onNoViewerFound() {
  }

  private fun showToast(controller: DownloadController, msg: CharSequence) {
    Toast.makeText(controller.context, msg, Toast.LENGTH_SHORT).show()
  }

  /**
   * Bound to the main looper. showToastOnMainThread posts through it, so the toast is made on the
   * main thread whichever thread calls.
   */
  private val handler = Handler(Looper.getMainLooper())

  fun onDownloadStatusChanged(id: Long?) {
    if (id == null) return

    val statusQuery =
      DownloadManager.Query().apply {
        setFilterById(id)
        // The status filter is a bit mask of all five states, so rows are matched by id alone.
        // Only SUCCESSFUL and FAILED rows lead to action; pending, running and paused rows are
        // ignored.
        setFilterByStatus(
          DownloadManager.STATUS_SUCCESSFUL or
            DownloadManager.STATUS_FAILED or
            DownloadManager.STATUS_PENDING or
            DownloadManager.STATUS_RUNNING or
            DownloadManager.STATUS_PAUSED
        )
      }

    val statusCursor = getDownloadManager()?.query(statusQuery)
    if (statusCursor != null && statusCursor.moveToFirst()) {
      val status =
        statusCursor.getInt(statusCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
      when (status) {
        DownloadManager.STATUS_SUCCESSFUL -> {
          // The receiver is unregistered on success, before the file is opened, and on failure.
          context.unregisterReceiver(downloadReceiver)
          openCompletedDownload(id)
        }

        DownloadManager.STATUS_FAILED -> {
          context.unregisterReceiver(downloadReceiver)
          this.showToastOnMainThread(context.getString(R.string.toast_unknown_error))
        }
      }
    }
  }

  fun showToastOnMainThread(message: CharSequence) {
    handler.post { showToast(this, message) }
  }

  fun enqueueDownload(
    url: String?,
    targetFile: String?,
    shouldOpenFile: Boolean,
    forceReDl: Boolean,
    installingFlag: Boolean,
    softwareName: String?
  ): Long? {
    // null is returned here with no side effects. It is also returned when an existing file was
    // opened instead, or when an exception was caught.
    if (url.isNullOrBlank() || targetFile.isNullOrBlank()) return null

    // Stored before openExistingFile runs, so it also decides whether an already existing file is
    // opened or only toasted.
    this.shouldOpenFile = shouldOpenFile

    if (downloadManager == null) {
      downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    }

    return try {
      if (openExistingFile(targetFile, forceReDl) && !forceReDl) {
        return null
      }

      var dlId: Long? = null
      downloadManager?.let { manager ->
        dlId =
          manager.enqueue(
            if (installingFlag) buildRequest(url, targetFile, softwareName)
            else buildSimpleRequest(url, targetFile)
          )
      }

      // From TIRAMISU on, the receiver is registered with the RECEIVER_EXPORTED flag; earlier
      // versions use the overload without flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(
          downloadReceiver,
          IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
          Context.RECEIVER_EXPORTED,
        )
      } else {
        context.registerReceiver(
          downloadReceiver,
          IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
        )
      }

      dlId
    } catch (e: Exception) {
      this.showToastOnMainThread(context.getString(R.string.toast_unknown_error))
      null
    }
  }

  fun getDownloadManager(): DownloadManager? {
    return downloadManager
  }

  /**
   * The scheme only decides how the extension is found. A content type is turned into an extension
   * and back, and a path such as /files/app.apk yields apk. The result is whatever MimeTypeMap
   * maps that extension to, or null.
   */
  fun resolveMimeType(context: Context, uri: Uri?): String? {
    if (uri == null) return null

    var type: String? = null
    val extension: String?
    val mimeTypeMap = MimeTypeMap.getSingleton()

    if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
      type = context.contentResolver.getType(uri)
      extension = mimeTypeMap.getExtensionFromMimeType(type)
    } else {
      val filePath = uri.path
      extension =
        filePath?.let { path -> MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString()) }
    }

    type = mimeTypeMap.getMimeTypeFromExtension(extension)
    return type
  }

  fun openFile(uri: Uri, attachmentMimeType: String) {
    // When the file is not to be opened, only the success toast is shown and no viewer is started.
    if (!shouldOpenFile) {
      Handler(Looper.getMainLooper()).post { showDownloadSuccessToast(this) }
      return
    }

    try {
      var targetUri = uri
      // file: URIs are turned into content URIs under this package's ".fileprovider" authority, so
      // the viewer gets read access through the grant flag. Other schemes pass through unchanged.
      if (ContentResolver.SCHEME_FILE == uri.scheme) {
        val file = File(uri.path!!)
        targetUri =
          FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
      }

      val intent =
        Intent(Intent.ACTION_VIEW).apply {
          setDataAndType(targetUri, attachmentMimeType)
          flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      onNoViewerFound()
    } catch (e: Exception) {
      onNoViewerFound()
    }
  }
}
