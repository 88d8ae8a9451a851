/*
 * Song event carrying the deleted song, compared by value.
 */
package songlist

import app.model.SongListData

data class OnSongDeleted(val deletedSong: SongListData) : SongEvent
