/*
 * Song event carrying the song whose deletion was undone, compared by value.
 */
package songlist

import app.model.SongListData

data class OnSongUndoDeleted(val undoDeletedSong: SongListData) : SongEvent
