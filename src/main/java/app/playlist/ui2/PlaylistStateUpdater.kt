package app.playlist.ui2

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import app.model.SongListData
import app.playback.ReactionType
import app.util.ParcelAndComposeUtils
import app.network.ApiResponse

suspend fun playlistStateUpdater(
    result: ApiResponse,
    viewModel: PlaylistViewModel
) {
    // A null body still updates state: an empty song list and null playlist fields.
    val playlist = result.data as PlaylistSchema?
    val clips = playlist?.playlistClips
    val songListData = clips?.map { playlistClip ->
        val clip = playlistClip.clip
        val clipReaction = clip.clipReaction
        // Only "L" and "D" map to a reaction; any other code, or no reaction, gives null.
        val reaction = when (clipReaction?.reactionType) {
            "L" -> ReactionType.LIKE
            "D" -> ReactionType.DISLIKE
            else -> null
        }
        // Missing strings become empty, and a missing isPublic becomes false.
        SongListData(
            id = clip.id,
            createdAt = ParcelAndComposeUtils.parseIsoDateOrEpoch(clip.createdAt),
            status = clip.status.toString(),
            imageUrl = clip.imageLargeUrl ?: "",
            mediaSrc = clip.audioUrl ?: "",
            displayName = clip.displayName ?: "",
            userId = clip.userId ?: "",
            handle = clip.handle ?: "",
            artistAvatarImageUrl = clip.avatarImageUrl ?: "",
            title = clip.title,
            tags = clip.clipMetadata.tags,
            playCount = clip.playCount.toString(),
            upvoteCount = clip.upvoteCount.toString(),
            isPublic = clip.isPublic ?: false,
            isV4 = clip.majorModelVersion == "v4",
            reaction = reaction,
            prompt = clip.clipMetadata.prompt,
            gptDescriptionPrompt = clip.clipMetadata.gptDescriptionPrompt,
            commentCount = clip.commentCount,
            upvotes = clip.upvoteCount,
        )
    }

    viewModel.updateState { copy(
        imageUrl = playlist?.imageUrl ?: clips?.firstOrNull()?.clip?.imageLargeUrl,
        songListData = songListData ?: emptyList(),
        name = playlist?.name,
        isPublic = playlist?.isPublic,
        userDisplayName = playlist?.userDisplayName,
        userHandle = playlist?.userHandle,
        userAvatarUrl = playlist?.userAvatarImageUrl,
        description = null,
        playlist = playlist
    ) }
}
