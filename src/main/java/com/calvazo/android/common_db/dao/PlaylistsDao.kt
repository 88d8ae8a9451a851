package com.calvazo.android.common_db.dao

import androidx.room.Dao

/** Access to the `Playlists` table; the app has no queries of its own on it. */
@Dao
interface PlaylistsDao
