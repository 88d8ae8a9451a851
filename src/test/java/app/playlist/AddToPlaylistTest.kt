/*
 * Drives the add-to-playlist view model against the stub backend. The store is seeded directly.
 * The view model is handed sheet states. The create flow is wired by hand with the same start,
 * success and error handlers and launched in the view model's own scope. Every read of uiState
 * comes after the kit's idle loop has pumped the main looper.
 */
package app.playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.lifecycle.viewModelScope
import app.playlist.picker.PlaylistCreateStartHandler
import app.playlist.picker.PlaylistCreatedHandler
import app.playlist.picker.PlaylistFlowHandler
import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Playlist

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest {
    private val kit = SocialKit()

    @After
    fun stop() = kit.stop()

    /**
     * Opening the sheet for a song lists my playlists and marks the ones holding it; a hidden
     * sheet loads nothing. A new playlist joins the top of the list, not holding the song.
     */
    @Test
    fun listsMyPlaylistsMarkedForTheSongAndCreatesOne() {
        val me = kit.user("maker")
        val song = kit.clip(me, "Song")
        // The store is also used by the server's request threads, so every direct read or write
        // here holds its lock.
        synchronized(kit.stub.store) {
            kit.stub.store.playlists["a"] = Playlist("a", me.id, "Holds it").apply { clips += song }
            kit.stub.store.playlists["b"] = Playlist("b", me.id, "Empty")
        }
        val vm = PlaylistViewModel(kit.service(me))
        // Pairs each listed playlist's name with its entry in playlistHasClipMap, so a playlist
        // with no entry shows up as null rather than false.
        fun marks() = vm.uiState.value.let { s -> s.content.map { it.name to s.playlistHasClipMap[it.id] } }

        runBlocking { vm.refreshPlaylists(SheetState(true, { 0f }, { 0f }, SheetValue.Hidden), song) }
        // This condition never holds, so the loop waits its full 5 s before checking that a hidden
        // sheet started no load.
        kit.idle { false }
        assertEquals(emptyList<Any>(), marks())
        runBlocking { vm.refreshPlaylists(SheetState(true, { 0f }, { 0f }, SheetValue.Expanded), song) }
        kit.idle { !vm.uiState.value.loading }
        // "Empty" is expected before "Holds it".
        assertEquals(listOf("Empty" to false, "Holds it" to true), marks())

        vm.playlistService.createPlaylistFlow(PlaylistCreateSpec("Fresh"))
            .onStart(PlaylistCreateStartHandler(vm, null))
            .onEach(PlaylistCreatedHandler(vm, null))
            .catch(PlaylistFlowHandler(vm, null, 1))
            .launchIn(vm.viewModelScope)
        // Waits for the created playlist to land in the list; the loading flag is then expected to
        // be cleared as well.
        kit.idle { vm.uiState.value.content.size == 3 }
        assertEquals(listOf("Fresh" to false, "Empty" to false, "Holds it" to true), marks())
        assertEquals(false, vm.uiState.value.loading)
    }
}
