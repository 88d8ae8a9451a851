/*
 * Applies a successful title edit response to the matching clip in the song list, and ignores the
 * known error types.
 */
package app.clip

import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import retrofit2.Response

suspend fun SongDetailViewModel.updateClipTitle(response: Response<ClipEditMetadataResponse>) {
    if (!response.isSuccessful) return
    val body = response.body() ?: return

    when (body.errorType) {
        null -> {
            val clip = uiState.value.songList.find { it.clipId == body.id } ?: return

            // A missing clip or an unchanged title leaves the media manager untouched.
            if (clip.nowPlayingTitle != body.title) mediaManager.replaceClip(clip, clip.copy(nowPlayingTitle = body.title))
        }

        "title_too_long" -> { }
        "text_moderation_error" -> { }
    }
}
