package mapping

import app.clip.ui.ClipUiUtils
import app.model.LocalClipData
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import constants.MediaType
import com.calvazo.android.common_networking.remote.common.Clip
import constants.ReactionType

/** A feed clip as a song-list row: the first commit's mapping (ClipUiUtils.toClipData). */
fun Clip.toSongItem(): SongListData = with(ClipUiUtils) { toClipData() }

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
