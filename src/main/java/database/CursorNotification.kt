package database

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * Gets and sets the URIs being watched for changes on a cursor.
 */
object CursorNotification {
  @JvmStatic
  fun getNotificationUris(cursor: Cursor): List<Uri> {
    // The !! throws NullPointerException when the cursor returns null for its notification URIs.
    return cursor.notificationUris!!
  }

  @JvmStatic
  fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
    cursor.setNotificationUris(cr, uris)
  }
}
