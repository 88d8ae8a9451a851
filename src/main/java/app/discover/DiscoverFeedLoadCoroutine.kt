/*
 * Turns a discover-feed HTTP response into local playlists and appends them to the view model's UI
 * state. Only sections whose type is "playlist" are kept. Each remote media item becomes an audio
 * clip, with missing fields replaced by an empty string, zero or false. A failed response, a null
 * body or null sections leave the state untouched, so isLoading keeps its current value. The state
 * write retries compare-and-set until no concurrent update gets in between.
 */
package app.discover

import constants.MediaType
import constants.ReactionType
import retrofit2.Response
import com.calvazo.android.common_networking.remote.entities.MediaItemRemoteEntity
import com.calvazo.android.common_networking.remote.entities.PostDiscoverResponse
import com.calvazo.android.common_networking.remote.entities.Section
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

class DiscoverFeedLoadCoroutine(val caller: DiscoverViewModel) : suspend (Response<PostDiscoverResponse>) -> Unit {
    override suspend operator fun invoke(response: Response<PostDiscoverResponse>) {
        var data: List<LocalDiscoverFeedPlaylist>? = null
        // isSuccessful on the raw response is true only for 2xx codes; for any other code the body
        // is treated as absent even if one was parsed.
        val postDiscoverResponse: PostDiscoverResponse? = if (response.raw().isSuccessful) {
            response.body()
        } else {
            null
        }

        if (postDiscoverResponse != null) {
            val rawSections: List<Section>? = postDiscoverResponse.sections
            if (rawSections != null) {
                val sections = ArrayList<LocalDiscoverFeedPlaylist>()

                for (section in rawSections) {
                    // Sections of any other type map to null and are dropped, so the output can be
                    // shorter than the input; for example, three sections with one "playlist" give
                    // one playlist.
                    var playlist: LocalDiscoverFeedPlaylist? = if (section.sectionType == "playlist") {
                        val rawClips: List<MediaItemRemoteEntity>? = section.mediaItemRemoteEntities
                        val clips: List<LocalPlaylistClip>
                        if (rawClips != null) {
                            val clipList = ArrayList<LocalPlaylistClip>(rawClips.size)
                            clips = clipList

                            for (entity in rawClips) {
                                val reactionType: String? = entity.reaction?.reactionType
                                // Only the codes "L" and "D" map to a reaction; null or any other
                                // value leaves the clip with no reaction.
                                val parsedReaction = if (reactionType == "L") ReactionType.LIKE else if (reactionType == "D") ReactionType.DISLIKE else null

                                // Every clip is tagged MediaType.AUDIO whatever the entity holds,
                                // while prompt and status pass through still nullable.
                                clipList.add(
                                    LocalPlaylistClip(
                                        entity.id ?: "",
                                        entity.commentCount ?: 0,
                                        MediaType.AUDIO,
                                        entity.audioUrl ?: "",
                                        entity.metadata?.tags ?: "",
                                        entity.avatarImageUrl ?: "",
                                        entity.imageLargeUrl ?: "",
                                        entity.imageUrl ?: "",
                                        entity.createdAt ?: "",
                                        entity.displayName ?: "",
                                        entity.handle ?: "",
                                        entity.userId ?: "",
                                        entity.title ?: "",
                                        entity.upvoteCount ?: 0,
                                        entity.playCount ?: 0,
                                        entity.isPublic ?: false,
                                        parsedReaction,
                                        entity.metadata?.prompt,
                                        entity.status
                                    )
                                )
                            }
                        } else {
                            // A playlist section with null media items still yields a playlist,
                            // just with zero clips.
                            clips = emptyList()
                        }

                        // Unlike id and title, which default to empty strings, section.link is
                        // passed through as nullable.
                        LocalDiscoverFeedPlaylist(
                            section.id ?: "",
                            section.title ?: "",
                            section.link,
                            clips,
                            0
                        )
                    } else {
                        null
                    }

                    if (playlist != null) {
                        sections.add(playlist)
                    }
                }

                // An empty sections list still sets data, so isLoading is cleared even when
                // nothing gets appended.
                data = sections
            }
        }

        if (data != null) {
            val stateFlow = caller.uiState

            // If compareAndSet fails because another update landed between the read and the write,
            // the loop re-reads and rebuilds. New playlists go after the existing ones, so each
            // call adds its page rather than replacing earlier ones.
            while (true) {
                val current = stateFlow.value
                val updated: UiState = current
                if (stateFlow.compareAndSet(current, updated.copy(isLoading = false, playLists = updated.playLists + data))) {
                    break
                }
            }
        }
    }
}
