package app.actions

import app.clip.ui.TrackModel
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * Screen state for a profile; ProfileViewModel builds the first instance with empty strings, empty
 * lists and isLoading true.
 */
data class UiState(
    val isSelf: Boolean,
    val isLoading: Boolean,
    val isFollowing: Boolean,
    val userHandle: String,
    val avatarImageUrl: String,
    val userName: String,
    val playlists: List<PlaylistSchema>,
    val clips: List<TrackModel>,
    val deletedSong: TrackModel?,
    val songIdToOperate: String?,
    val snackBarMessage: String,
    val isSongGenerating: Boolean?
)
