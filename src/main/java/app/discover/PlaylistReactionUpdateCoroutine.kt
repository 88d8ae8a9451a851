/*
 * Applies the reaction from a song event to every clip with the matching id across all playlists
 * in the UI state. It rebuilds the playlist list, replacing only clips whose reaction actually
 * differs. It then writes the result with compare-and-set, restarting from a fresh read whenever
 * another update wins the race.
 */
package app.discover

import constants.ReactionType
import app.playback.SongSearchEvent
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

class PlaylistReactionUpdateCoroutine(val viewModel: DiscoverViewModel) : suspend (SongSearchEvent) -> Unit {
    override suspend fun invoke(flowValue: SongSearchEvent) {
        val stateFlow = viewModel.uiState
        while (true) {
            val current = stateFlow.value
            val state: UiState = current
            val playLists: List<LocalDiscoverFeedPlaylist> = state.playLists
            val updatePlaylists = ArrayList<LocalDiscoverFeedPlaylist>(playLists.size)
            // Once set, stays set for the remaining playlists of this pass.
            var modified = false

            for (playlist: LocalDiscoverFeedPlaylist in playLists) {
                val clips: List<LocalPlaylistClip> = playlist.playlistClips
                val updatedClips = ArrayList<LocalPlaylistClip>(clips.size)

                for (clip: LocalPlaylistClip in clips) {
                    var updatedClip: LocalPlaylistClip = clip
                    // The same clipId can appear in several playlists, and each occurrence gets
                    // the new reaction.
                    if (clip.clipId == flowValue.clipId) {
                        val currentReaction: ReactionType? = clip.reaction
                        val newReaction: ReactionType? = flowValue.reaction
                        
                        if (currentReaction != newReaction) {
                            updatedClip = clip.copy(reaction = newReaction)
                            modified = true
                        }
                    }
                    updatedClips.add(updatedClip)
                }

                // Playlists before the first change keep their original instance. Every later one
                // becomes a new copy, even when its clips are all unchanged.
                val updatedPlaylist: LocalDiscoverFeedPlaylist = if (modified) {
                    playlist.copy(playlistClips = updatedClips)
                } else {
                    playlist
                }
                updatePlaylists.add(updatedPlaylist)
            }

            // When nothing changed, the same state object is written back, so compareAndSet
            // succeeds as long as the value hasn't moved and the flow emits nothing new.
            val newState: UiState = if (modified) {
                state.copy(playLists = updatePlaylists)
            } else {
                state
            }

            // On failure the whole pass reruns against the newer state, which keeps any change
            // made concurrently.
            if (stateFlow.compareAndSet(current, newState)) {
                return
            }
        }
    }
}
