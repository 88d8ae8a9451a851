/*
 * Turns a playlist's clips into LocalClipData entries and plays them from the first clip, then
 * clears the deferred deep link. Each clip is mapped field by field, with its reaction code
 * translated to a ReactionType.
 */
package app.home

import constants.MediaType
import constants.ReactionType
import app.model.LocalClipData
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

class PlaylistActions(
    private val viewModel: HomeViewModel,
) {
    operator suspend fun invoke(playlist: PlaylistSchema?) {
        val playlistClips = playlist?.playlistClips?.map {
            // Only "L" and "D" map to a reaction; any other code or a missing reaction gives null.
            val reaction = when (it.clip.clipReaction?.reactionType) {
                "L" -> ReactionType.LIKE
                "D" -> ReactionType.DISLIKE
                else -> null
            }

            // A missing audio URL becomes an empty string, and a missing isPublic becomes false.
            LocalClipData(
                clipId = it.clip.id,
                mediaType = MediaType.AUDIO,
                mediaUrl = it.clip.audioUrl ?: "",
                artistName = it.clip.displayName,
                artistUserId = it.clip.userId,
                handle = it.clip.handle,
                artistAvatarUrl = it.clip.avatarImageUrl,
                nowPlayingTitle = it.clip.title,
                albumImageUrl = it.clip.imageLargeUrl,
                isPublic = it.clip.isPublic ?: false,
                reaction = reaction,
                prompt = it.clip.clipMetadata.prompt,
                gptPrompt = it.clip.clipMetadata.gptDescriptionPrompt,
                tags = it.clip.clipMetadata.tags,
                status = it.clip.status,
                commentCount = it.clip.commentCount,
                upvoteCount = it.clip.upvoteCount
            )
        }

        // A null playlist, null clip list or empty clip list plays nothing.
        playlistClips?.takeIf { it.isNotEmpty() }?.let {
            // Playback starts at index zero of the mapped list, keeping the playlist's order.
            viewModel.mediaManager.playSongList(
                songList = playlistClips,
                chosenSong = playlistClips.first(),
            )
        }
        // Runs whether or not anything was played, so the link is cleared even when nothing plays.
        viewModel.deferredDeepLinkManager.clear()
    }
}
