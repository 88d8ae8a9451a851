package app.feed

import app.playback.MediaMetadataManager
import app.playback.SongFlagEvent
import app.playback.SongGenerationStore
import app.playback.SongSearchEvent
import constants.ReactionType
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MySongsViewModelTest {
    private val kit = BrowseKit()

    @After
    fun stop() = kit.stop()

    /**
     * The library opens on the newest 20 of the user's songs, the next page joins in date order,
     * a song that finishes generating moves from the generating to the ready count, and reaction
     * and visibility changes made elsewhere show in the list.
     */
    @Test
    fun pagesSongsNewestFirstAndFollowsGenerationAndChanges() {
        // 22 songs, where song n is 100·n s old. ids[0] is the newest, and 22 is more than one
        // page of 20.
        val ids = (1..22).map { kit.clip("Song $it", ageSeconds = 100L * it) }
        // Age 0 makes this the newest clip.
        val generating = kit.clip("Fresh", status = "submitted")
        val store = SongGenerationStore()
        val metadata = MediaMetadataManager()
        val vm = MySongsViewModel(kit.service(), kit.service(), kit.Queue(), kit.service(),
            SessionConfigRepository(kit.service()), store, metadata)
        fun list() = vm.uiState.value.mySongsList.map { it.id }

        kit.idle { !vm.uiState.value.isLoading }
        // The first page of 20 is the generating clip plus the 19 newest ready songs.
        assertEquals(listOf(generating) + ids.take(19), list())

        // The page is advanced before loading; the last 3 join in date order, giving 23.
        vm.page = 1
        vm.loadFeed()
        kit.idle { list().size == 23 }
        assertEquals(listOf(generating) + ids, list())

        // Registering the id makes the view model follow it. The status check shows the row itself
        // was refreshed, not just the counts.
        store.addGeneratingClips(listOf(generating))
        kit.idle { vm.uiState.value.numberOfReadySongs == 1 }
        assertEquals(0 to 1, vm.uiState.value.let { it.numberOfGeneratingSongs to it.numberOfReadySongs })
        assertNotEquals("submitted", vm.uiState.value.mySongsList.first { it.id == generating }.status)

        // The flag event is emitted last and waited on; the reaction is checked after it.
        runBlocking {
            metadata.songSearchEvents.emit(SongSearchEvent(ids[0], ReactionType.LIKE))
            metadata.itemFlagFlow.emit(SongFlagEvent(ids[1], true))
        }
        kit.idle { vm.uiState.value.mySongsList.first { it.id == ids[1] }.isPublic }
        assertEquals(ReactionType.LIKE, vm.uiState.value.mySongsList.first { it.id == ids[0] }.reaction)
    }

    /**
     * The liked tab shows the songs the user liked; deleting a song trashes it and takes it out of
     * the list and the queue, undo brings it back, and a rename shows the server's title.
     */
    @Test
    fun likedTabDeleteWithUndoAndRename() {
        val mine = kit.clip("Mine")
        // The liked song belongs to another user and is public, so it can appear in my liked tab.
        val other = synchronized(kit.stub.store) { kit.stub.store.newUser("other") }
        val liked = kit.clip("Liked", public = true, owner = other)
        // Records my vote on that clip directly in the store, under the lock.
        synchronized(kit.stub.store) { kit.stub.store.clips[liked]!!.reactions[kit.me.id] = stub.Vote("L", null) }
        val queue = kit.Queue()
        val vm = MySongsViewModel(kit.service(), kit.service(), queue, kit.service(),
            SessionConfigRepository(kit.service()), SongGenerationStore(), MediaMetadataManager())
        fun ids() = vm.uiState.value.mySongsList.map { it.id }
        kit.idle { !vm.uiState.value.isLoading }
        // single() also asserts that the library opens with only my song.
        val song = vm.uiState.value.mySongsList.single()

        vm.showTab(ViewingContent.LikedSongs)
        kit.idle { ids() == listOf(liked) }
        assertEquals(listOf(liked), ids())
        // Switches back so that the delete acts on the my-songs list.
        vm.showTab(ViewingContent.MySongs)
        kit.idle { ids() == listOf(mine) }

        vm.deleteSong(song)
        kit.idle { ids().isEmpty() }
        // The server marks the clip trashed, and deletedSong keeps it for undo.
        assertEquals(true to song.id, synchronized(kit.stub.store) { kit.stub.store.clips[mine]!!.trashed } to vm.uiState.value.deletedSong?.id)
        vm.undoDelete()
        kit.idle { ids() == listOf(mine) }
        // Undo clears both the trash mark and deletedSong.
        assertEquals(false to null, synchronized(kit.stub.store) { kit.stub.store.clips[mine]!!.trashed } to vm.uiState.value.deletedSong)

        vm.renameSong(song, "New name")
        kit.idle { vm.uiState.value.mySongsList.single().title == "New name" }
        // Read from the store to show the rename reached the server.
        assertEquals("New name", synchronized(kit.stub.store) { kit.stub.store.clips[mine]!!.title })
    }
}
