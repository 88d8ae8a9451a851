/*
 * Turns a liked-songs playlist response into song rows and merges them into the view model's song
 * list. It runs as the map step of the playlist flow that showTab starts, so it reads the view
 * model's state when each response arrives and drops any playlist that does not match the tab
 * shown then. Unsuccessful responses change nothing, not even the loading flag.
 */
package app.feed

import retrofit2.Response
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import common.mergeBy
import kotlinx.coroutines.flow.update
import app.model.SongListData
import constants.ReactionType
import util.toDate

class MySongsPlaylistMapper(
    val viewModel: MySongsViewModel
) : suspend (Response<PlaylistSchema>) -> Unit {
    override suspend operator fun invoke(result: Response<PlaylistSchema>) {
        if (result.raw().isSuccessful) {
            val currentContent = viewModel.uiState.value.viewingContent
            // A playlist other than "liked" that arrives while LikedSongs is shown is dropped, so
            // a stale answer cannot fill the wrong tab.
            if (currentContent == ViewingContent.LikedSongs && result.body()?.id != "liked") {
                return
            }
            // Likewise, a "liked" playlist arriving after the user has left LikedSongs is dropped,
            // so it cannot merge into another view's list.
            if (currentContent != ViewingContent.LikedSongs && result.body()?.id == "liked") {
                return
            }
            // A missing body or clip list gives an empty list, which still clears the loading flag
            // below.
            val clips = result.body()?.playlistClips?.map { it ->
                val likedSong = it.clip
                // Absent optional fields become empty strings or false. The reaction code "L" maps
                // to like, "D" to dislike, and any other code to none.
                SongListData(
                    id = likedSong.id,
                    createdAt = likedSong.createdAt.toDate(),
                    status = likedSong.status.toString(),
                    displayImageUrl = likedSong.imageLargeUrl ?: "",
                    mediaUrl = likedSong.audioUrl ?: "",
                    artistName = likedSong.displayName ?: "",
                    artistUserId = likedSong.userId ?: "",
                    handle = likedSong.handle ?: "",
                    artistAvatarUrl = likedSong.avatarImageUrl ?: "",
                    title = likedSong.title,
                    tags = likedSong.clipMetadata.tags,
                    playCount = likedSong.playCount.toString(),
                    likeCount = likedSong.upvoteCount.toString(),
                    isPublic = likedSong.isPublic ?: false,
                    isV4 = likedSong.majorModelVersion == "v4",
                    prompt = likedSong.clipMetadata.prompt,
                    gptPrompt = likedSong.clipMetadata.gptDescriptionPrompt,
                    commentCount = likedSong.commentCount,
                    upvoteCount = likedSong.upvoteCount,
                    reaction = when (likedSong.clipReaction?.reactionType) {
                        "L" -> ReactionType.LIKE
                        "D" -> ReactionType.DISLIKE
                        else -> null
                    }
                )
            }.orEmpty()

            viewModel.uiState.update {
                // Rows join the existing list through mergeBy keyed on song id; unlike
                // handleFeedResult, the merged list is not re-sorted by creation date.
                it.copy(isLoading = false, mySongsList = it.mySongsList.mergeBy(clips) { song -> song.id })
            }
        }
    }
}
