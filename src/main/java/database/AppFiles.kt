package database

import android.content.Context
import java.io.File

/** Returns the context's no-backup files directory. */
object AppFiles {
  /**
   * Files here are left out of automatic backup, unlike filesDir.
   */
  @JvmStatic
  fun getNoBackupFilesDir(context: Context): File {
    return context.noBackupFilesDir
  }
}
