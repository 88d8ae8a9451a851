/*
 * Checks PlaylistViewModel paging over a SocialKit stub. Twenty-five playlists are seeded; the
 * first page must show 20 of them newest first, and the next page must load only when the online
 * flag is true. A reload must bring back the first page alone.
 */
package app.onboarding.welcome

import androidx.compose.runtime.mutableStateOf
import app.playlist.SocialKit
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Playlist

@RunWith(RobolectricTestRunner::class)
class PlaylistGridTest {
    private val kit = SocialKit()

    @After
    fun stop() = kit.stop()

    /**
     * The grid opens on the first 20 of my playlists (newest first); the next page joins while
     * online and not while offline; a reload shows the first page alone again.
     */
    @Test
    fun pagesMyPlaylistsAndReloads() {
        val me = kit.user("me")
        val names = synchronized(kit.stub.store) {
            (1..25).map { i -> Playlist("p$i", me.id, "List $i").also { kit.stub.store.playlists[it.id] = it }.name }
        }.reversed()
        val vm = PlaylistViewModel(kit.service(me))
        fun shown() = vm.uiState.value.content.map { (it as PlaylistSchema).name }

        kit.idle { !vm.uiState.value.loading }
        assertEquals(names.take(20), shown())

        // The state argument is passed as the online flag, false here, so no page may be added.
        runBlocking { LoadNextPageCoroutine(vm, mutableStateOf(false)) }
        // A condition that never holds runs the wait to its limit, giving any wrongly started load
        // time to land.
        kit.idle { false }
        assertEquals(20, shown().size)
        runBlocking { LoadNextPageCoroutine(vm, mutableStateOf(true)) }
        kit.idle { shown().size == 25 }
        assertEquals(names, shown())
        assertEquals(false, vm.uiState.value.loadingMore)

        runBlocking { ReloadCoroutine(vm) }
        kit.idle { shown().size == 20 }
        assertEquals(names.take(20), shown())
    }
}
