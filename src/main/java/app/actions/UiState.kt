package app.actions

import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * Screen state for a profile; ProfileViewModel builds the first instance with empty strings, empty
 * lists and isLoading true.
 */
data class UiState(
    val isSelf: Boolean,
    val isLoading: Boolean,
    @JvmField val isFollowing: Boolean,
    val userHandle: String,
    val avatarImageUrl: String,
    val userName: String,
    val playlists: List<PlaylistSchema>,
    @JvmField val clips: List<SongListData>,
    val deletedSong: SongListData?,
    val songIdToOperate: String?,
    val snackBarMessage: String,
    val isSongGenerating: Boolean?
) {
    companion object {
        /**
         * copy() for the Java caller that flips the follow flag. R8 dropped three of the original
         * arguments, so the eight after isFollowing cannot be matched to fields; the caller passes
         * them null and sets their mask bits, keeping those fields. Bit 2 clear takes isFollowing.
         */
        @JvmStatic
        fun copy(
            state: UiState, isFollowing: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
            h: Any?, mask: Int,
        ) = state.copy(isFollowing = if (mask and 4 != 0) state.isFollowing else isFollowing)
    }
}
