/*
 * Song event carrying the renamed song, compared by value.
 */
package songlist

import app.model.SongListData

data class OnSongRenamed(val renamedSong: SongListData) : SongEvent
