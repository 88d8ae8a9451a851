/*
 * Builds the app's Room database on Robolectric, puts one row in each of its four tables through
 * the raw SQLite handle, and checks that clearAllTables is refused on the main thread but empties
 * every table when run from a worker thread.
 */
package com.calvazo.android.common_db.database

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SunoAppDatabaseTest {

    /** The database is built as the DI builds it; the wipe empties all four tables, off the main thread only. */
    @Test
    fun clearAllTablesEmptiesEveryTableOffTheMainThread() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SunoAppDatabase::class.java, "suno-db").build()
        val tables = listOf("User", "Clips", "Playlists")
        val sql = db.openHelper.writableDatabase
        // The three entity tables need only an id, while the cross-ref table needs both key
        // columns, so it gets its own insert.
        tables.forEach { sql.execSQL("INSERT INTO `$it` (id) VALUES (?)", arrayOf("a")) }
        sql.execSQL("INSERT INTO `PlaylistClipCrossRef` (playlistId, clipId) VALUES (?, ?)", arrayOf("p", "c"))

        // Robolectric runs the test on the main thread, where Room's clearAllTables throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { db.clearAllTables() }

        var failure: Throwable? = null
        // runCatching keeps the worker's exception, so a failure off the main thread still fails
        // the assertion after join.
        val worker = Thread { failure = runCatching { db.clearAllTables() }.exceptionOrNull() }
        worker.start()
        worker.join()
        assertEquals(null, failure)
        (tables + "PlaylistClipCrossRef").forEach { table ->
            sql.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
        }
        db.close()
    }
}
