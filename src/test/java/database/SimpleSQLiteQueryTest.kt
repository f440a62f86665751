/*
 * Runs SimpleSQLiteQuery against a real SQLite database and asks SQLite's typeof() what type each
 * bound value arrived as. This checks that arguments bind by position and that each Kotlin value
 * maps to an SQL type.
 */
package database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A query's arguments bind to its placeholders in order, each with its SQL type. */
@RunWith(RobolectricTestRunner::class)
class SimpleSQLiteQueryTest {
    /**
     * No database name is set in the configuration, so the helper opens an in-memory database. The
     * version-1 callback creates nothing, because the queries select only bound values and
     * literals.
     */
    private val db = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build(),
    ).writableDatabase

    /**
     * Reads the first row's columns as strings and turns SQL NULL into the text NULL, so a null
     * column can still be compared in a list. use closes the cursor.
     */
    private fun row(query: SimpleSQLiteQuery): List<String> = db.query(query).use { c ->
        c.moveToFirst()
        (0 until c.columnCount).map { c.getString(it) ?: "NULL" }
    }

    @Test
    fun argumentsBindInOrderWithTheirTypes() {
        val args = arrayOf<Any?>(7, 2.5f, true, "x", byteArrayOf(1), null, 3.toByte())
        // The default separator of joinToString gives SELECT typeof(?), typeof(?), ... with one
        // placeholder for each of the seven arguments.
        val query = SimpleSQLiteQuery("SELECT " + args.joinToString { "typeof(?)" }, args)
        assertEquals(7, query.argCount)
        // Boolean and byte bind as integer, float as real, the byte array as blob and null as
        // null.
        assertEquals(listOf("integer", "real", "integer", "text", "blob", "null", "integer"), row(query))
        // true binds as 1, so 10 + 1 gives 11. The short also binds as the integer 1.
        assertEquals(listOf("11", "1"), row(SimpleSQLiteQuery("SELECT ? + ?, ?", arrayOf(10L, true, 1.toShort()))))
        // With no argument array there is nothing to bind, and the query runs as written.
        assertEquals(listOf("1"), row(SimpleSQLiteQuery("SELECT 1")))
        // A value of no supported type makes the query fail with IllegalArgumentException by the
        // time it runs.
        assertThrows(IllegalArgumentException::class.java) { row(SimpleSQLiteQuery("SELECT ?", arrayOf(Any()))) }
    }
}
