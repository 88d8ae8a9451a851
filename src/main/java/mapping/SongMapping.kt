package mapping

import app.model.LocalClipData
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import constants.MediaType
import com.calvazo.android.common_networking.remote.common.Clip
import constants.ReactionType
import util.toDate

/** A feed clip as a song-list row. */
fun Clip.toSongItem(): SongListData = SongListData(
    id = id,
    createdAt = createdAt.toDate(),
    status = status.toString(),
    displayImageUrl = imageLargeUrl ?: "",
    mediaUrl = audioUrl ?: "",
    artistName = displayName ?: "",
    artistUserId = userId ?: "",
    handle = handle ?: "",
    artistAvatarUrl = avatarImageUrl ?: "",
    title = title,
    tags = clipMetadata.tags,
    playCount = playCount.toString(),
    likeCount = upvoteCount.toString(),
    isPublic = isPublic ?: false,
    isV4 = majorModelVersion == "v4",
    reaction = when (clipReaction?.reactionType) {
        "L" -> ReactionType.LIKE
        "D" -> ReactionType.DISLIKE
        else -> null
    },
    prompt = clipMetadata.prompt,
    gptPrompt = clipMetadata.gptDescriptionPrompt,
    commentCount = commentCount,
    upvoteCount = upvoteCount,
)

/** A clip fetched by id, as a playable queue entry. */
fun GeneratedClipSSRSchema.toLocalClipData(): LocalClipData = LocalClipData(
    clipId = id,
    mediaType = MediaType.AUDIO,
    mediaUrl = audioUrl ?: "",
    artistName = displayName,
    artistUserId = userId,
    handle = handle,
    artistAvatarUrl = avatarImageUrl,
    nowPlayingTitle = title,
    albumImageUrl = imageLargeUrl,
    isPublic = isPublic ?: false,
    reaction = when (reaction?.reactionType) {
        "L" -> ReactionType.LIKE
        "D" -> ReactionType.DISLIKE
        else -> null
    },
    prompt = metadata.prompt,
    gptPrompt = metadata.gptDescriptionPrompt,
    tags = metadata.tags,
    status = status,
    commentCount = commentCount,
    upvoteCount = upvoteCount,
)
