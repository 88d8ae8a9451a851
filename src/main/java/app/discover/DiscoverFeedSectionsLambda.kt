/*
 * Converts a discover response into LocalDiscoverFeedPlaylist items and appends them to the view
 * model's uiState. All mapping happens first, then the shared flow is changed in one atomic
 * update, so collectors never see a half-built list.
 */
package app.discover

import com.calvazo.android.common_networking.remote.entities.PostDiscoverResponse
import com.calvazo.android.common_networking.remote.entities.Reaction
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip
import kotlinx.coroutines.flow.update
import constants.MediaType
import constants.ReactionType
import retrofit2.Response

/**
 * Turns the "playlist" sections of a successful discover response into feed playlists
 * and appends them to the view model's playlists.
 */
class DiscoverFeedSectionsLambda(viewModel: DiscoverViewModel) :
    suspend (Response<PostDiscoverResponse>) -> Unit {
    private val viewModel = viewModel;
    override suspend fun invoke(response: Response<PostDiscoverResponse>) {
        // Non-success responses are ignored, leaving all state unchanged, including isLoading.
        if (response.raw().isSuccessful) {
            val body: PostDiscoverResponse? = response.body();
            // Sections whose type is not exactly "playlist" are dropped, and a section with null
            // items becomes a playlist with no clips. In each clip, missing strings become empty,
            // upvote and play counts default to 0, isPublic defaults to false, and the media type
            // is AUDIO.
            val playlists = body?.sections?.mapNotNull { section -> if (section.sectionType != "playlist") { null } else { val clips: List<LocalPlaylistClip> = section.mediaItemRemoteEntities?.map { entity -> val reaction: Reaction? = entity.reaction; val reactionTypeValue: String? = reaction?.reactionType; val reactionType: ReactionType? = when (reactionTypeValue) {
    "L" ->  {
    ReactionType.LIKE;
};
    "D" ->  {
    ReactionType.DISLIKE;
};
    else ->  {
    null;
};
} ; entity.id.orEmpty().let { id -> LocalPlaylistClip(id, entity.commentCount, MediaType.AUDIO, entity.audioUrl.orEmpty(), entity.metadata?.tags.orEmpty(), entity.avatarImageUrl.orEmpty(), entity.imageLargeUrl.orEmpty(), entity.imageUrl.orEmpty(), entity.createdAt.orEmpty(), entity.displayName.orEmpty(), entity.handle.orEmpty(), entity.userId.orEmpty(), entity.title.orEmpty(), entity.upvoteCount ?: 0, entity.playCount ?: 0, entity.isPublic ?: false, reactionType, entity.metadata?.prompt, entity.status) } } ?: emptyList(); LocalDiscoverFeedPlaylist(section.id.orEmpty(), section.title.orEmpty(), section.link, clips, 0) }; }?.toMutableList()
            // A null body or null sections list returns here without touching state, but an empty
            // sections list still reaches the update and clears isLoading.
            if (playlists == null) {
            return;
        }
            // New playlists go after the existing ones, so repeated calls add to the list rather
            // than replace it.
            viewModel.uiState.update { state -> state.copy(isLoading = false, playLists = state.playLists + playlists) };
    }
    }
}
