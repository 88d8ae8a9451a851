package app.playlist.ui2

import app.model.SongListData
import app.playback.ReactionType
import app.util.ParcelAndComposeUtils
import com.calvazo.android.common_networking.remote.entities.SearchResult
import app.network.ApiResponse
import java.util.Date

suspend fun tagSearchStateUpdater(
    result: ApiResponse,
    viewModel: PlaylistViewModel
) {
    // A null result leaves the state untouched, unlike the playlist updater.
    val searchResult = result.data as SearchResult?
    if (searchResult != null) {
        // Only the "tag_song" section is read; if it is absent, songs is null and the list becomes
        // empty.
        val songs: List<SongListData>? = searchResult.result["tag_song"]?.result?.map { inner ->
            SongListData(
                id = inner.id ?: "",
                createdAt = inner.createdAt?.let {
                    ParcelAndComposeUtils.parseIsoDateOrEpoch(it)
                } ?: Date(),
                status = inner.status.toString(),
                imageUrl = inner.imageLargeUrl ?: "",
                mediaSrc = inner.audioUrl ?: "",
                displayName = inner.displayName ?: "",
                userId = inner.userId ?: "",
                handle = inner.handle ?: "",
                artistAvatarImageUrl = inner.avatarImageUrl ?: "",
                title = inner.title,
                tags = inner.metadata?.tags,
                playCount = inner.playCount.toString(),
                upvoteCount = inner.upvoteCount.toString(),
                isPublic = inner.isPublic ?: false,
                isV4 = inner.majorModelVersion == "v4",
                reaction = ReactionType.NOTHING,
                prompt = inner.metadata?.prompt,
                gptDescriptionPrompt = inner.metadata?.gptDescriptionPrompt,
                commentCount = inner.commentCount,
                upvotes = inner.upvoteCount,
            )
        }

        // Update ui state
        viewModel.updateState {
            copy(
                imageUrl = songs?.firstOrNull()?.imageUrl,
                songListData = songs ?: emptyList(),
                name = viewModel.searchId,
                userDisplayName = "",
                isPublic = true,
                userHandle = null)
        }
    }
}
