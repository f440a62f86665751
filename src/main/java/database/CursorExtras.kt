package database

import android.database.Cursor
import android.os.Bundle

/** Sets the extras [Bundle] on a [Cursor]. */
object CursorExtras {
  @JvmStatic
  fun setExtras(cursor: Cursor, extras: Bundle) {
    cursor.extras = extras
  }
}
