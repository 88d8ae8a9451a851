/*
 * Checks SongDetailViewModel against a BrowseKit stub. Each test builds the model from real
 * services pointed at the stub, a preferences file in a temporary folder and a Segment analytics
 * instance. It then starts a song list on the kit's queue, drives actions, and checks both the
 * queue and the stub store. The model follows the queue, so each check first waits with kit.idle
 * for the queue or UI state to catch up.
 */
package app.clip

import analytics.AnalyticsManager2
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BillingSubscriptionChecker
import app.feed.BrowseKit
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.prefs.PrefsRepository
import app.usage.UsageGate
import com.calvazo.android.common_networking.remote.clips.ClipsService
import configuration.AnalyticsConfigurator
import constants.ReactionType
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapping.toLocalClipData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val kit = BrowseKit()
    /**
     * Scope for the preferences DataStore; stop cancels it before shutting the kit down.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After
    fun stop() {
        scope.cancel()
        kit.stop()
    }

    /**
     * The player screen follows the queue; like and dislike toggle on the server and in the queue,
     * the visibility switch flips the current song, a share link comes from the backend, and an
     * upsample starts a generation.
     */
    @Test
    fun reactsFlipsVisibilitySharesAndUpsamples() = runBlocking {
        val session = SessionConfigRepository(kit.service())
        // Fetched before the model is built, so the model starts with the session already loaded.
        session.fetchSessionConfiguration()
        // Each test writes its preferences file under the rule's temporary folder, so no state
        // carries between tests.
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        val queue = kit.Queue()
        val store = SongGenerationStore()
        val ids = listOf(kit.clip("One"), kit.clip("Two"))
        // Clips are read back from the server and mapped to LocalClipData, so the queue holds what
        // the backend returns.
        val clips = ids.map { kit.service<ClipsService>().getClipById(it).first().body()!!.toLocalClipData() }
        val vm = SongDetailViewModel(session, queue, kit.service(), kit.service(), kit.service(), kit.service(), kit.service(),
            UsageGate(prefs), MediaMetadataManager(), store, AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()),
            BillingSubscriptionChecker(kit.service()))
        // Starting at clips[1] makes Two the current song at index 1.
        queue.playSongList(clips, clips[1])
        kit.idle { vm.uiState.value.currentSongId == ids[1] }
        assertEquals(ids to 1, vm.uiState.value.songList.map { it.clipId } to vm.uiState.value.currentSongIndex)

        fun server(id: String) = synchronized(kit.stub.store) { kit.stub.store.clips[id]!! }
        fun current() = queue.state.value.localClipDataQueue[1]
        // Action 1 toggles like: the first call stores L on the stub and LIKE in the queue, and
        // the second clears both; action 0 then stores D and DISLIKE.
        ClipActions(vm, current(), 1).invoke()
        kit.idle { current().reaction == ReactionType.LIKE }
        assertEquals("L" to ReactionType.LIKE, server(ids[1]).reactions[kit.me.id]?.type to current().reaction)
        ClipActions(vm, current(), 1).invoke()
        kit.idle { current().reaction == ReactionType.NOTHING }
        assertEquals(null, server(ids[1]).reactions[kit.me.id]?.type)
        ClipActions(vm, current(), 0).invoke()
        kit.idle { current().reaction == ReactionType.DISLIKE }
        assertEquals("D", server(ids[1]).reactions[kit.me.id]?.type)

        // Action 2 flips visibility of the current song; the stub clip turns public and the queue
        // copy follows.
        ClipActions(vm, current(), 2).invoke()
        kit.idle { current().isPublic }
        assertEquals(true, server(ids[1]).isPublic)

        // The share link comes from the backend and must contain its /s/ path.
        assertTrue(vm.fetchShareLink(ids[1], "x")!!.contains("/s/"))

        // Only constructing the continuation is enough to start an upsample of clip One, which the
        // shared generation store then reports as generating.
        CaptchaGenerateContinuation(vm, ids[0])
        assertTrue(store.state.value.isGenerating())
    }

    /** Renaming shows the server's title in the queue; feedback reaches the server; deleting takes the song out of the queue. */
    @Test
    fun renamesTakesFeedbackAndTrashes() = runBlocking {
        // Unlike the first test, no session is fetched before building the model; the actions
        // below still reach the stub.
        val session = SessionConfigRepository(kit.service())
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        val queue = kit.Queue()
        val ids = listOf(kit.clip("One"), kit.clip("Two"))
        val clips = ids.map { kit.service<ClipsService>().getClipById(it).first().body()!!.toLocalClipData() }
        val vm = SongDetailViewModel(session, queue, kit.service(), kit.service(), kit.service(), kit.service(), kit.service(),
            UsageGate(prefs), MediaMetadataManager(), SongGenerationStore(), AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()),
            BillingSubscriptionChecker(kit.service()))
        queue.playSongList(clips, clips[0])
        kit.idle { vm.uiState.value.songList.size == 2 }
        // The queue entry shows the new title only once the server's title has come back and been
        // applied.
        vm.rename(vm.uiState.value.songList[0], "Renamed")
        kit.idle { vm.uiState.value.songList[0].nowPlayingTitle == "Renamed" }
        assertEquals("Renamed", synchronized(kit.stub.store) { kit.stub.store.clips[ids[0]]!!.title })
        // Feedback is stored on the stub as this user's reaction feedback, and a snackbar message
        // marks completion.
        vm.sendFeedback(vm.uiState.value.songList[1], "too loud")
        kit.idle { vm.uiState.value.snackBarMessage.isNotEmpty() }
        assertEquals("too loud", synchronized(kit.stub.store) { kit.stub.store.clips[ids[1]]!!.reactions[kit.me.id]?.feedback })
        // Trashing marks the clip trashed on the stub and removes it from the queue, leaving only
        // One.
        vm.trash(vm.uiState.value.songList[1])
        kit.idle { vm.uiState.value.songList.size == 1 }
        assertEquals(listOf(ids[0]) to true, vm.uiState.value.songList.map { it.clipId } to synchronized(kit.stub.store) { kit.stub.store.clips[ids[1]]!!.trashed })
    }
}
