package app.clip

import app.model.LocalClipData

data class UiState(
    val currentSongIndex: Int,
    val songList: List<LocalClipData>,
    val isPlaying: Boolean,
    val timestamp: String,
    val progress: Float = 0f,
    val progressPercentage: Float,
    val snackBarMessage: String,
    val v4NotAvailable: Boolean?
) {
    /**
     * Null only when the list is empty; a non-empty list with currentSongIndex out of range throws
     * instead.
     */
    val currentSongId: String?
        get() = (if (songList.isNotEmpty()) songList[currentSongIndex] else null)?.clipId
}
