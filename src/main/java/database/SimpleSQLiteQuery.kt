/*
 * Wraps a fixed SQL string and an optional array of bind arguments as a SupportSQLiteQuery. When
 * bindTo is called, it passes the array to the companion's bind, which walks the array in order
 * and maps each Kotlin value to the matching typed bind call at its SQL position.
 */
package database

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** @param query The SQL query statement.
 * @param bindArgs The array of bind arguments.
 */
class SimpleSQLiteQuery(
  private val query: String,
  private val bindArgs: Array<Any?>?,
) : SupportSQLiteQuery {

  /** simple query without arguments.  */
  constructor(query: String) : this(query, null)

  override val sql: String get() {
    return query
  }

  /**
   * A null argument array counts as zero arguments, the same case in which bind returns without
   * binding anything.
   */
  override val argCount: Int
    get() = bindArgs?.size ?: 0

  override fun bindTo(statement: SupportSQLiteProgram) {
    ArgumentBinder.bind(statement, bindArgs)
  }

  companion object ArgumentBinder {
    private fun bindArgument(program: SupportSQLiteProgram, index: Int, arg: Any?) {
      // Float is widened to double, while Int, Short and Byte are widened to long, and a Boolean
      // is stored as 1 or 0; any other type throws IllegalArgumentException.
      when (arg) {
        null -> program.bindNull(index)
        is ByteArray -> program.bindBlob(index, arg)
        is Float -> program.bindDouble(index, arg.toDouble())
        is Double -> program.bindDouble(index, arg)
        is Long -> program.bindLong(index, arg)
        is Int -> program.bindLong(index, arg.toLong())
        is Short -> program.bindLong(index, arg.toLong())
        is Byte -> program.bindLong(index, arg.toLong())
        is String -> program.bindString(index, arg)
        is Boolean -> program.bindLong(index, if (arg) 1 else 0L)
        else -> throw IllegalArgumentException(
          "Cannot bind ${arg} at index $index Supported types: Null, " +
            "ByteArray, Float, Double, Long, Int, Short, Byte, String",
        )
      }
    }

    // SQL bind indices start at 1.
    fun bind(program: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
      if (bindArgs == null) return
      for (i in bindArgs.indices) {
        // For example, bindArgs[0] is bound at index 1 and bindArgs[2] at index 3.
        val idx = i + 1
        bindArgument(program, idx, bindArgs[i])
      }
    }
  }
}
