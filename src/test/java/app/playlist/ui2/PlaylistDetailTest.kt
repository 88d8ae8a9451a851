/*
 * Exercises the playlist detail view model against SocialKit's stub backend. The store is seeded
 * with a playlist and its clips, and the view model gets services signed in as a chosen user. Each
 * step either waits through kit.idle or awaits a suspend call in runBlocking, then reads uiState
 * and the store. Playback is observed through kit.Queue's recorded state, and flag changes arrive
 * through MediaMetadataManager's itemFlagFlow. Trash goes through TrashPlaylistContinuation with
 * an ActionInvoker whose callback counts exits from the screen.
 */
package app.playlist.ui2

import androidx.lifecycle.SavedStateHandle
import app.playback.MediaMetadataManager
import app.playback.SongFlagEvent
import app.playlist.SocialKit
import coroutine.state.SessionConfigRepository
import androidx.compose.runtime.mutableStateOf
import app.actions.ActionInvoker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Playlist

@RunWith(RobolectricTestRunner::class)
class PlaylistDetailTest {
    private val kit = SocialKit()

    @After
    fun stop() = kit.stop()

    /**
     * The playlist opens with its songs and owner; tapping a song queues the whole list from it
     * and counts a play; renaming and going public reach the server and the screen; a song made
     * private elsewhere shows so here.
     */
    @Test
    fun showsPlaysRenamesAndPublishes() {
        val me = kit.user("maker")
        val songs = listOf(kit.clip(me, "One"), kit.clip(me, "Two"))
        // The Playlist object is kept so the test can read the plays, name and visibility that the
        // server writes back into it.
        val list = synchronized(kit.stub.store) { Playlist("p1", me.id, "Mine").apply { clips += songs }.also { kit.stub.store.playlists[it.id] = it } }
        val queue = kit.Queue(me)
        val metadata = MediaMetadataManager()
        // The playlist id reaches the view model only through the saved-state key "playlistId",
        // which must match the id stored above.
        val vm = PlaylistViewModel(SavedStateHandle(mapOf("playlistId" to "p1")), kit.service(me), kit.service(me), kit.service(me),
            kit.usageGate(), kit.service(me), metadata, queue, SessionConfigRepository(kit.service(me)))
        fun state() = vm.uiState.value

        // Loading is asynchronous; two entries mean both clips have been resolved.
        kit.idle { state().songListData.size == 2 }
        assertEquals(listOf("Mine", "maker", "One", "Two"), listOf(state().playlistTitle, state().userHandle) + state().songListData.map { it.title })

        vm.incrementPlayCount(songs[1])
        vm.playClip(songs[1])
        // Waits, under the store lock, for the playlist's play count on the server, so the play
        // request has been handled before the clip's own count is read.
        kit.idle { synchronized(kit.stub.store) { list.plays } == 1 }
        // Index 1 because the second song was chosen; the queue is expected to hold the whole list
        // in order, not only from the chosen song onward.
        assertEquals(listOf(1, 1), listOf(queue.state.value.nowPlayingClipIndex, synchronized(kit.stub.store) { kit.stub.store.clips[songs[1]]!!.plays }))
        assertEquals(songs, queue.state.value.localClipDataQueue.map { it.clipId })

        // Both calls are awaited in runBlocking, so the screen and the store can be checked
        // without idling.
        runBlocking { vm.updatePlaylistTitle(state().playlist!!, "Renamed") }
        runBlocking { vm.setPlaylistVisibility() }
        assertEquals("Renamed" to true, state().playlistTitle to state().isPublic)
        assertEquals("Renamed" to true, synchronized(kit.stub.store) { list.name to list.isPublic })

        // Only the first song is flagged private, so the second must keep isPublic true.
        runBlocking { metadata.itemFlagFlow.emit(SongFlagEvent(songs[0], false)) }
        kit.idle { !state().songListData[0].isPublic }
        assertEquals(listOf(false, true), state().songListData.map { it.isPublic })
    }

    /**
     * The owner removes a song (server and screen), then deletes the playlist: the dialog closes, the screen is left and the
     * server trashes it; a stranger's delete is refused and leaves the screen open.
     */
    @Test
    fun removesSongAndDeletesOnlyOwnPlaylist() {
        val me = kit.user("maker")
        val other = kit.user("other")
        val songs = listOf(kit.clip(me, "One"), kit.clip(me, "Two"))
        val list = synchronized(kit.stub.store) {
            Playlist("p1", me.id, "Mine").apply { clips += songs; isPublic = true }.also { kit.stub.store.playlists[it.id] = it }
        }
        fun open(user: stub.User) = PlaylistViewModel(SavedStateHandle(mapOf("playlistId" to "p1")), kit.service(user), kit.service(user),
            kit.service(user), kit.usageGate(), kit.service(user), MediaMetadataManager(), kit.Queue(user), SessionConfigRepository(kit.service(user)))
        val vm = open(me)
        kit.idle { vm.uiState.value.songListData.size == 2 }

        // Acts on the first song, so the server is expected to keep only songs[1].
        SongListActions(vm, 3).invoke(vm.uiState.value.songListData[0])
        kit.idle { vm.uiState.value.songListData.size == 1 }
        assertEquals(listOf(songs[1]), synchronized(kit.stub.store) { list.clips.toList() })

        var left = 0
        val dialog = mutableStateOf(true)
        val stranger = open(other)
        // The stranger's view model must have loaded the playlist before a delete can be attempted
        // from it.
        kit.idle { stranger.uiState.value.playlist != null }
        runBlocking { TrashPlaylistContinuation(stranger, ActionInvoker(13, { left++ }, dialog))() }
        // A refused delete must neither call the exit callback nor trash the list.
        assertEquals(0 to false, left to synchronized(kit.stub.store) { list.trashed })

        runBlocking { TrashPlaylistContinuation(vm, ActionInvoker(13, { left++ }, dialog))() }
        // The count of 1 and the dialog set to false show that the owner's delete closed the
        // dialog and left the screen.
        assertEquals(1 to false, left to dialog.value)
        assertTrue(synchronized(kit.stub.store) { list.trashed })
    }
}
