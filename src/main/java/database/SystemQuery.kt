package database

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

/** Helpers reading a cursor's notification URI and the device's low-RAM flag. */
object SystemQuery {
  @JvmStatic
  fun getNotificationUri(cursor: Cursor): Uri {
    return cursor.notificationUri
  }

  @JvmStatic
  fun isLowRamDevice(activityManager: ActivityManager): Boolean {
    return activityManager.isLowRamDevice
  }
}
