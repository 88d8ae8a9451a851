/*
 * Holds the song detail screen's playback state and its list of local clips.
 */
package app.clip

import app.model.LocalClipData

data class UiState(
    val currentSongIndex: Int,
    val songList: List<LocalClipData>,
    val isPlaying: Boolean,
    val timestamp: String,
    val progress: Float = 0f,
    val snackBarMessage: String,
    val v4NotAvailable: Boolean?,
    val progressPercentage: Float = 0f
) {
    /**
     * An empty list gives null; otherwise currentSongIndex must lie inside the list, or indexing
     * throws.
     */
    val currentSongId: String?
        get() = (if (songList.isNotEmpty()) songList[currentSongIndex] else null)?.clipId
}
