/*
 * Tests the artist profile screen model against a shared in-process social stub. Each test creates
 * users and clips through SocialKit and builds a ProfileViewModel for the fan viewing the artist's
 * handle. It then waits with kit.idle until the UI state settles and checks both the screen state
 * and the stub store. Every read or write of the stub store happens under a lock on the store
 * itself, and the kit is stopped after each test.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.playback.SongSearchEvent
import app.playlist.SocialKit
import constants.ReactionType
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Vote

@RunWith(RobolectricTestRunner::class)
class ArtistProfileTest {
    private val kit = SocialKit()

    @After
    fun stop() = kit.stop()

    /**
     * An artist's profile shows their handle and public songs, most liked first, and whether I
     * follow them and like them; a like given elsewhere shows on the song.
     */
    @Test
    fun showsArtistSongsByLikesAndFollowsReactions() {
        val artist = kit.user("artist")
        val fan = kit.user("fan")
        val quiet = kit.clip(artist, "Quiet")
        val loved = kit.clip(artist, "Loved")
        // Puts the fan's like straight into the stub store instead of going through the app, so
        // the first load must pick it up from the server.
        synchronized(kit.stub.store) { kit.stub.store.clips[loved]!!.reactions[fan.id] = Vote("L", null) }
        val metadata = MediaMetadataManager()
        // The SavedStateHandle keys isSelf=false and userHandle select another user's profile;
        // every service slot is filled from the fan's session, so all requests are made as the
        // fan.
        val vm = ProfileViewModel(SavedStateHandle(mapOf("isSelf" to false, "userHandle" to "artist")), kit.service(fan),
            kit.service(fan), kit.service(fan), kit.service(fan), kit.Queue(fan), SessionConfigRepository(kit.service(fan)),
            kit.usageGate(), metadata, SongGenerationStore())
        fun state() = vm.uiState.value

        // Waits for the first load to finish; reading clips earlier would see an empty or partial
        // list.
        kit.idle { !state().isLoading }
        // Loved comes before Quiet because it has one like and Quiet none, even though Quiet was
        // created first.
        assertEquals(listOf("artist", "Loved", "Quiet"), listOf(state().userHandle) + state().clips.map { it.title })
        assertEquals(false to listOf(ReactionType.LIKE, null), state().isFollowing to state().clips.map { it.reaction })

        // A song search event carrying a reaction brings a like given elsewhere into this model;
        // it names Quiet, which sits at index 1 after sorting by likes.
        runBlocking { metadata.songSearchEvents.emit(SongSearchEvent(quiet, ReactionType.LIKE)) }
        kit.idle { state().clips[1].reaction == ReactionType.LIKE }
        assertEquals(listOf(ReactionType.LIKE, ReactionType.LIKE), state().clips.map { it.reaction })
    }

    /** Follow, then unfollow, reach the server and flip the button; play all queues the artist's songs from the first. */
    @Test
    fun followsUnfollowsAndPlaysAll() {
        val artist = kit.user("artist")
        val fan = kit.user("fan")
        // The final check compares sets, so it does not depend on how the two songs are ordered in
        // the queue.
        val songs = listOf(kit.clip(artist, "Old", 60), kit.clip(artist, "New"))
        val queue = kit.Queue(fan)
        val vm = ProfileViewModel(SavedStateHandle(mapOf("isSelf" to false, "userHandle" to "artist")), kit.service(fan),
            kit.service(fan), kit.service(fan), kit.service(fan), queue, SessionConfigRepository(kit.service(fan)),
            kit.usageGate(), MediaMetadataManager(), SongGenerationStore())
        // Reads the server-side follow list so each check compares the button state with what the
        // stub recorded.
        fun following() = synchronized(kit.stub.store) { artist.id in fan.following }
        kit.idle { !vm.uiState.value.isLoading }

        // Action 1 acts as the follow toggle here: the first call follows and the second
        // unfollows.
        ArtistActions(vm, 1).invoke()
        kit.idle { vm.uiState.value.isFollowing }
        assertEquals(true to true, vm.uiState.value.isFollowing to following())
        ArtistActions(vm, 1).invoke()
        kit.idle { !vm.uiState.value.isFollowing }
        assertEquals(false to false, vm.uiState.value.isFollowing to following())

        // Action 2 plays all: the queue must hold the screen's clips in display order with index 0
        // now playing, and no clip dropped or added.
        ArtistActions(vm, 2).invoke()
        assertEquals(vm.uiState.value.clips.map { it.id } to 0, queue.state.value.localClipDataQueue.map { it.clipId } to queue.state.value.nowPlayingClipIndex)
        assertEquals(songs.toSet(), queue.state.value.localClipDataQueue.map { it.clipId }.toSet())
    }
}
