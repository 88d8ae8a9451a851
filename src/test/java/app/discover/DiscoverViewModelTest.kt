/*
 * Drives DiscoverViewModel against BrowseKit's stub backend, with real Retrofit services, one
 * session repository shared by the analytics manager and the view model, and BrowseKit's in-memory
 * queue. The test pushes changes in from outside through the metadata manager's event flows and
 * the generation store. It then polls with kit.idle until the view model's asynchronous state
 * catches up.
 */
package app.discover

import analytics.AnalyticsManager2
import androidx.test.core.app.ApplicationProvider
import app.feed.BrowseKit
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.playback.SongSearchEvent
import configuration.AnalyticsConfigurator
import constants.ReactionType
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stub server, and stop()
     * shuts it down afterwards.
     */
    private val kit = BrowseKit()

    @After
    fun stop() = kit.stop()

    /**
     * The explore feed shows the backend's playlist sections; a reaction made elsewhere changes
     * every copy of the song, picking a song plays its playlist from there, and the generating
     * flag follows the store.
     */
    @Test
    fun showsPlaylistSectionsFollowsReactionsAndPlays() {
        val session = SessionConfigRepository(kit.service())
        val metadata = MediaMetadataManager()
        val store = SongGenerationStore()
        val queue = kit.Queue()
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        val vm = DiscoverViewModel(kit.service(), kit.service(), kit.service(), AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()),
            session, queue, store, metadata)
        // kit.idle gives up after about 5 s without failing, so a condition that never holds shows
        // up as a failed assertion below rather than a hang.
        kit.idle { !vm.uiState.value.isLoading }
        val lists = vm.uiState.value.playLists
        assertEquals(listOf("Trending", "New", "Late Night Mix"), lists.map { it.name })

        val neon = lists[0].playlistClips.first { it.title == "Neon Harbor" }
        // emit suspends, hence runBlocking; emitting on the shared metadata flow plays the part of
        // a reaction made on another screen.
        runBlocking { metadata.songSearchEvents.emit(SongSearchEvent(neon.clipId, ReactionType.DISLIKE)) }
        kit.idle { vm.uiState.value.playLists[2].playlistClips.any { it.reaction == ReactionType.DISLIKE } }
        // Counts every copy of the clip that carries DISLIKE across all sections, so 3 means three
        // copies exist in total and each of them was updated.
        assertEquals(3, vm.uiState.value.playLists.sumOf { l -> l.playlistClips.count { it.clipId == neon.clipId && it.reaction == ReactionType.DISLIKE } })

        val mix = vm.uiState.value.playLists[2]
        var picked: Any? = null
        // The selection handler is invoked directly, and its callback records the clip that was
        // passed on.
        PlaylistClipSelection(vm, mix, mix.playlistClips[1]) { picked = it }.invoke()
        assertEquals(mix.playlistClips.map { it.clipId }, queue.state.value.localClipDataQueue.map { it.clipId })
        // Index 1 comes from the queue's playSongList, which stores songList.indexOf(chosenSong).
        assertEquals(1 to mix.playlistClips[1], queue.state.value.nowPlayingClipIndex to picked)

        // "x" has no clip behind it, yet adding it still turns the flag on.
        store.addGeneratingClips(listOf("x"))
        kit.idle { vm.uiState.value.isSongGenerating }
        assertEquals(true, vm.uiState.value.isSongGenerating)
    }
}
