/*
 * Turns a search response into screen state from its "tag_song" entry, mapping each item to a
 * SongListData row and writing the list in one updateState call. A null body leaves the state
 * unchanged. A body without that entry clears the list.
 */
package app.playlist.ui2

import app.model.SongListData
import constants.ReactionType
import util.toDate
import com.calvazo.android.common_networking.remote.entities.SearchResult
import retrofit2.Response
import java.util.Date

suspend fun tagSearchStateUpdater(
    result: Response<SearchResult>,
    viewModel: PlaylistViewModel
) {
    val searchResult = result.body() as SearchResult?
    if (searchResult != null) {
        // Every row gets reaction NOTHING and an empty-string fallback for missing text, so an
        // item with no id gets an empty id.
        val songs: List<SongListData>? = searchResult.result["tag_song"]?.result?.map { inner ->
            SongListData(
                id = inner.id ?: "",
                createdAt = inner.createdAt?.let {
                    // Items without a creation time get Date(), the moment of mapping.
                    it.toDate()
                } ?: Date(),
                status = inner.status.toString(),
                displayImageUrl = inner.imageLargeUrl ?: "",
                mediaUrl = inner.audioUrl ?: "",
                artistName = inner.displayName ?: "",
                artistUserId = inner.userId ?: "",
                handle = inner.handle ?: "",
                artistAvatarUrl = inner.avatarImageUrl ?: "",
                title = inner.title,
                tags = inner.metadata?.tags,
                playCount = inner.playCount.toString(),
                likeCount = inner.upvoteCount.toString(),
                isPublic = inner.isPublic ?: false,
                isV4 = inner.majorModelVersion == "v4",
                reaction = ReactionType.NOTHING,
                prompt = inner.metadata?.prompt,
                gptPrompt = inner.metadata?.gptDescriptionPrompt,
                commentCount = inner.commentCount,
                upvoteCount = inner.upvoteCount,
            )
        }

        // Update ui state
        viewModel.updateState {
            // The header is rebuilt for the tag: the title is the view model's searchId, the image
            // is the first row's image, the list counts as public and the owner fields are
            // blanked.
            copy(
                imageUrl = songs?.firstOrNull()?.displayImageUrl,
                songListData = songs ?: emptyList(),
                playlistTitle = viewModel.searchId,
                userDisplayName = "",
                isPublic = true,
                userHandle = null)
        }
    }
}

/** The collecting step the view model hands each tag search result to. */
class TagSearchStateUpdater(private val viewModel: PlaylistViewModel) : suspend (Response<SearchResult>) -> Unit {
    override suspend fun invoke(result: Response<SearchResult>) = tagSearchStateUpdater(result, viewModel)
}
