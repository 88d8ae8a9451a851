package com.calvazo.android.common_db.dao

import androidx.room.Dao

/** Access to the `Clips` table; the app has no queries of its own on it. */
@Dao
interface ClipsDao
