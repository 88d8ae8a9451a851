/*
 * Turns a playlist response into screen state by mapping each playlist clip to a SongListData row,
 * then writing the rows and the playlist header fields in one updateState call. A missing body
 * gives an empty list and null header fields. The class binds one view model so the function can
 * be passed around as a suspend callable.
 */
package app.playlist.ui2

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import app.model.SongListData
import constants.ReactionType
import util.toDate
import retrofit2.Response

suspend fun playlistStateUpdater(
    result: Response<PlaylistSchema>,
    viewModel: PlaylistViewModel
) {
    val playlist = result.body() as PlaylistSchema?
    val clips = playlist?.playlistClips
    val songListData = clips?.map { playlistClip ->
        val clip = playlistClip.clip
        val clipReaction = clip.clipReaction
        // Reaction code "L" maps to LIKE and "D" to DISLIKE. Any other code, or a missing
        // reaction, gives null, unlike the tag search path, which uses NOTHING.
        val reaction = when (clipReaction?.reactionType) {
            "L" -> ReactionType.LIKE
            "D" -> ReactionType.DISLIKE
            else -> null
        }
        // Missing optional text becomes an empty string, and isPublic defaults to false. Counts
        // are turned into strings, so a play count of 12 becomes "12".
        SongListData(
            id = clip.id,
            createdAt = clip.createdAt.toDate(),
            status = clip.status.toString(),
            displayImageUrl = clip.imageLargeUrl ?: "",
            mediaUrl = clip.audioUrl ?: "",
            artistName = clip.displayName ?: "",
            artistUserId = clip.userId ?: "",
            handle = clip.handle ?: "",
            artistAvatarUrl = clip.avatarImageUrl ?: "",
            title = clip.title,
            tags = clip.clipMetadata.tags,
            playCount = clip.playCount.toString(),
            likeCount = clip.upvoteCount.toString(),
            isPublic = clip.isPublic ?: false,
            isV4 = clip.majorModelVersion == "v4",
            reaction = reaction,
            prompt = clip.clipMetadata.prompt,
            gptPrompt = clip.clipMetadata.gptDescriptionPrompt,
            commentCount = clip.commentCount,
            upvoteCount = clip.upvoteCount,
        )
    }

    // The header image falls back to the first clip's large image when the playlist has none. With
    // no playlist or no clips it stays null.
    viewModel.updateState { copy(
        imageUrl = playlist?.imageUrl ?: clips?.firstOrNull()?.clip?.imageLargeUrl,
        songListData = songListData ?: emptyList(),
        playlistTitle = playlist?.name,
        isPublic = playlist?.isPublic,
        userDisplayName = playlist?.userDisplayName,
        userHandle = playlist?.userHandle,
        userAvatarUrl = playlist?.userAvatarImageUrl,
        playlist = playlist
    ) }
}

/** The collecting step the view model hands each loaded playlist to. */
class PlaylistStateUpdater(private val viewModel: PlaylistViewModel) : suspend (Response<PlaylistSchema>) -> Unit {
    override suspend fun invoke(result: Response<PlaylistSchema>) = playlistStateUpdater(result, viewModel)
}
