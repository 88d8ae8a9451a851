/*
 * Implements the Room database over a file named suno-db holding four tables of key columns: User,
 * Clips, Playlists and the playlist-to-clip link table. Room calls createOpenHelper to open the
 * file, and the nested delegate creates or drops the tables and starts the invalidation tracker on
 * each open. createInvalidationTracker names the same four tables, so the lists in
 * createAllTables, dropAllTables, clearAllTables and the tracker must change together.
 */
package com.calvazo.android.common_db.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import com.calvazo.android.common_db.dao.ClipsDao
import com.calvazo.android.common_db.dao.PlaylistsDao
import com.calvazo.android.common_db.dao.UserDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class SunoAppDatabase_Impl : SunoAppDatabase() {
   override fun clearAllTables() {
      // Throws when called on the main thread unless main-thread queries were allowed in the
      // builder, since the deletes, checkpoint and VACUUM below block on disk.
      super.assertNotMainThread()
      val db = this.openHelper.writableDatabase

      try {
         super.assertNotMainThread()
         super.assertNotMainThread()
         val writableDb = super.openHelper.writableDatabase
         // Under write-ahead logging a non-exclusive transaction lets other connections keep
         // reading while the deletes run; otherwise a plain exclusive transaction is used.
         if (writableDb.isWriteAheadLoggingEnabled) {
            writableDb.beginTransactionNonExclusive()
         } else {
            writableDb.beginTransaction()
         }
         // The four deletes share one transaction, so a failure in any of them leaves every table
         // as it was.
         db.execSQL("DELETE FROM `User`")
         db.execSQL("DELETE FROM `Clips`")
         db.execSQL("DELETE FROM `Playlists`")
         db.execSQL("DELETE FROM `PlaylistClipCrossRef`")
         // Only after this call does endTransaction commit; if a delete throws, the finally block
         // ends the transaction unmarked and it rolls back.
         super.openHelper.writableDatabase.setTransactionSuccessful()
      } finally {
         super.endTransaction()
         // Copies the write-ahead log into the main file so the VACUUM that follows can rebuild
         // and shrink it; the cursor is closed at once as no rows are needed.
         db.query("PRAGMA wal_checkpoint(FULL)").close()
         // SQLite rejects VACUUM inside a transaction, so when this call is nested in an outer
         // transaction the file is left unshrunk.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM")
         }

      }

   }

   override fun createInvalidationTracker(): InvalidationTracker {
      val shadowTablesMap = HashMap<String, String>(0)
      val viewTables = HashMap<String, Set<String>>(0)
      // Observers of any of these names are notified after writes to that table; there are no
      // shadow tables or views, so both maps stay empty.
      return InvalidationTracker(this, shadowTablesMap, viewTables, "User", "Clips", "Playlists", "PlaylistClipCrossRef")
   }

   override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
      // Version 23 and the identity hash are written into the file on creation and checked on
      // later opens before the delegate's callbacks run.
      val callback = RoomOpenHelper(config, OpenDelegate(this, 23), IDENTITY_HASH)
      val context = config.context as Context
      val factory = FrameworkSQLiteOpenHelperFactory()
      // With this name the framework helper opens or creates suno-db in the app's database
      // directory.
      return factory.create(SupportSQLiteOpenHelper.Configuration(context, "suno-db", callback))
   }

   override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      // No auto migrations are declared, so the list is empty and no spec classes are required
      // either.
      return ArrayList<Migration>()
   }

   override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
      return HashSet<Class<out AutoMigrationSpec>>()
   }

   override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      // Each DAO class maps to the type converters it needs, here none.
      val converters = HashMap<Class<*>, List<Class<*>>>()
      converters.put(UserDao::class.java, Collections.emptyList())
      converters.put(ClipsDao::class.java, Collections.emptyList())
      converters.put(PlaylistsDao::class.java, Collections.emptyList())
      return converters
   }

   /**
    * Creates and drops the four tables. The build keeps no entity classes for them, so each table
    * holds only its key columns, which is all that clearing them needs.
    */
   private class OpenDelegate(private val database: SunoAppDatabase_Impl, version: Int) : RoomOpenHelper.Delegate(version) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
         // IF NOT EXISTS keeps creation harmless when a table is already present.
         db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
         db.execSQL("CREATE TABLE IF NOT EXISTS `Clips` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
         db.execSQL("CREATE TABLE IF NOT EXISTS `Playlists` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
         // The composite key lets one clip appear in many playlists but only once in each.
         db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistClipCrossRef` (`playlistId` TEXT NOT NULL, `clipId` TEXT NOT NULL, PRIMARY KEY(`playlistId`, `clipId`))")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
         db.execSQL("DROP TABLE IF EXISTS `User`")
         db.execSQL("DROP TABLE IF EXISTS `Clips`")
         db.execSQL("DROP TABLE IF EXISTS `Playlists`")
         db.execSQL("DROP TABLE IF EXISTS `PlaylistClipCrossRef`")
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
      }

      // The tracker needs its bookkeeping table on every connection before it can refresh.
      override fun onOpen(db: SupportSQLiteDatabase) {
         database.internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
         // Validation always passes, so an existing file is accepted whatever columns its tables
         // have.
         return RoomOpenHelper.ValidationResult(true, null)
      }
   }

   private companion object {
      // Room stores this in the file and refuses a file written under another value. There is no
      // schema export to hash, so it is a fixed value to keep as long as the schema stays.
      const val IDENTITY_HASH = "d3b1f0c2a4e5968778a9b0c1d2e3f405"
   }
}
