/*
 * Room database base type; its concrete subclass supplies tables and helpers.
 */
package com.calvazo.android.common_db.database

import androidx.room.RoomDatabase

abstract class SunoAppDatabase : RoomDatabase()
