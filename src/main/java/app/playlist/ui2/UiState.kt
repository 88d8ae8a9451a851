package app.playlist.ui2

import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * Snapshot rendered by the playlist screen; null fields mean not loaded yet or unknown.
 */
data class UiState(
    val loading: Boolean,
    val imageUrl: String?,
    val playlistTitle: String?,
    val userDisplayName: String?,
    val userHandle: String?,
    val userAvatarUrl: String?,
    val viewerId: String?,
    val isPublic: Boolean?,
    val songListData: List<SongListData>,
    val songIdToOperate: String?,
    val playlist: PlaylistSchema?,
    val snackBarMessage: String?,
    val deletedSong: SongListData?,
)
