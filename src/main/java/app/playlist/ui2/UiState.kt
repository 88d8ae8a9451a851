/*
 * Snapshot of the playlist screen that PlaylistViewModel publishes through its state flow. Every
 * change builds a new instance, with copy() in Kotlin or with the companion's masked copy for Java
 * callers. Most fields are nullable because they stay empty until a playlist or tag search has
 * loaded. The getters in the class body give the screen other names for the same data and are
 * computed on each read.
 */
package app.playlist.ui2

import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * isPublic is nullable, and setPlaylistVisibility treats null like false, so the first toggle
 * makes the playlist public.
 */
data class PlaylistUiState(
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
) {
    /** The names the playlist screen's header and list (PlaylistScreenLambda, PlaylistActionHandler) read. */
    val name get() = playlistTitle
    /**
     * Falls back to the handle when no display name is set; null only when both are null.
     */
    val creatorName get() = userDisplayName ?: userHandle
    val creatorAvatarUrl get() = userAvatarUrl
    val clips get() = songListData

    companion object {
        /**
         * copy() for the Java callers: a set bit i of mask keeps field i (in the order declared
         * above) as it is in state. R8 dropped the loading argument; loading is always kept.
         */
        @JvmStatic
        fun copy(
            state: PlaylistUiState, imageUrl: String?, playlistTitle: String?, userDisplayName: String?,
            userHandle: String?, userAvatarUrl: String?, viewerId: String?, isPublic: Boolean?, songListData: List<SongListData>?,
            songIdToOperate: String?, playlist: PlaylistSchema?, snackBarMessage: String?, deletedSong: SongListData?, mask: Int,
        ): PlaylistUiState {
            // The test reads as (mask and (1 shl i)) != 0, and bit 0 is never tested; for example,
            // mask 4 keeps only playlistTitle from state and takes every other argument, while
            // mask 0x1FFE (bits 1 to 12) returns a copy equal to state.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // When bit 8 is clear, songListData must be non-null, or the !! throws a
            // NullPointerException.
            return PlaylistUiState(
                state.loading,
                if (keep(1)) state.imageUrl else imageUrl,
                if (keep(2)) state.playlistTitle else playlistTitle,
                if (keep(3)) state.userDisplayName else userDisplayName,
                if (keep(4)) state.userHandle else userHandle,
                if (keep(5)) state.userAvatarUrl else userAvatarUrl,
                if (keep(6)) state.viewerId else viewerId,
                if (keep(7)) state.isPublic else isPublic,
                if (keep(8)) state.songListData else songListData!!,
                if (keep(9)) state.songIdToOperate else songIdToOperate,
                if (keep(10)) state.playlist else playlist,
                if (keep(11)) state.snackBarMessage else snackBarMessage,
                if (keep(12)) state.deletedSong else deletedSong,
            )
        }
    }
}
