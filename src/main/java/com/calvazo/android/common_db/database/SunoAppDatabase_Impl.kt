package com.calvazo.android.common_db.database

import android.content.Context
import config.OpenHelperConfig
import dao.ColorPalette
import app.ui.common.ComposeHelpersKt
import app.ui.common.TreeUtils
import app.licenses.JsonSerializerHolder
import helper.SqliteOpenHelper
import runtime.InvalidationTracker
import runtime.OpenHelperCallback
import settings.SqliteConfig
import sqlite.DatabaseOpenHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class SunoAppDatabase_Impl : SunoAppDatabase() {
   /**
    * Empties every table in one transaction, then reclaims space on disk; the caller must be off
    * the main thread.
    */
   override fun clearAllTables() {
      super.assertNotMainThread()
      val db = this.getOpenHelper().getWritableDatabase()

      try {
         super.assertNotMainThread()
         super.assertNotMainThread()
         val writableDb = super.getOpenHelper().getWritableDatabase()
         // Triggers are synced first so the tracker records the deletes as changes to these
         // tables.
         invalidationTracker.syncTriggers(writableDb)
         // With write-ahead logging a non-exclusive transaction lets readers continue during the
         // deletes.
         if (writableDb.isWriteAheadLoggingEnabled()) {
            writableDb.beginTransactionNonExclusive()
         } else {
            writableDb.beginTransaction()
         }
         // Tables are emptied inside one transaction, so a failure part way rolls back and no
         // table is left half cleared.
         db.execSQL("DELETE FROM `User`")
         db.execSQL("DELETE FROM `Clips`")
         db.execSQL("DELETE FROM `Playlists`")
         db.execSQL("DELETE FROM `PlaylistClipCrossRef`")
         super.getOpenHelper().getWritableDatabase().setTransactionSuccessful()
      } finally {
         // Runs even on failure so the transaction is always closed and the tracker refresh is
         // queued.
         super.endTransaction()
         // A full checkpoint moves the write-ahead log into the main file before vacuuming.
         db.query("PRAGMA wal_checkpoint(FULL)").close()
         // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
         // open.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM")
         }

      }

   }

   override fun createInvalidationTracker(): InvalidationTracker {
      val shadowTablesMap = HashMap<String, String>(0)
      val viewTables = HashMap<String, Set<String>>(0)
      // These names must match the tables cleared above so change notifications cover every table.
      return InvalidationTracker(this, shadowTablesMap, viewTables, "User", "Clips", "Playlists", "PlaylistClipCrossRef")
   }

   override fun createOpenHelper(config: OpenHelperConfig): SqliteOpenHelper {
      // The version number given here must be raised whenever the schema changes.
      val callback = OpenHelperCallback(config, JsonSerializerHolder(this, 23))
      val context = config.context as Context
      SqliteConfig()
      // Every call opens the same "suno-db" file.
      return DatabaseOpenHelper(context, "suno-db", callback)
   }

   override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
      return ArrayList<Any>()
   }

   override fun getRequiredAutoMigrationSpecs(): Set<*> {
      return HashSet<Any>()
   }

   override fun getRequiredTypeConverters(): Map<*, *> {
      // Each converter class maps to an empty list of dependent classes.
      val converters = HashMap<Class<*>, List<Class<*>>>()
      converters.put(TreeUtils::class.java, Collections.emptyList())
      converters.put(ColorPalette::class.java, Collections.emptyList())
      converters.put(ComposeHelpersKt::class.java, Collections.emptyList())
      return converters
   }
}
