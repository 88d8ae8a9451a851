/*
 * Builds a SongListViewModel over a BrowseKit stub server, with real session, billing, preferences
 * and analytics objects. It sets the signed-in user's free v4 generations to zero before the
 * session and billing fetches, then reads the subscription state. It compares ownership for the
 * user's own handle and for another handle. Last, it trashes and then restores a clip through
 * GenService while collecting the view model's pending actions. The IO scope and the kit are
 * stopped after each test.
 */
package songlist

import configuration.AnalyticsConfigurator
import analytics.AnalyticsManager2
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BillingSubscriptionChecker
import app.feed.BrowseKit
import app.hcaptcha.TokenFetcher
import app.model.SongListData
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.prefs.PrefsRepository
import app.usage.UsageGate
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.gen.GenService
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SongListViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val kit = BrowseKit()
    /**
     * This scope with its own Job runs the preferences DataStore; stop() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After
    fun stop() {
        scope.cancel()
        kit.stop()
    }

    /**
     * Deleting a song trashes it on the server and reports it deleted; undoing restores it and
     * reports it restored. Only the signed-in user's songs count as theirs, and a free user with
     * no generations left is out of them.
     */
    @Test
    fun deleteWithUndoAndOwnership() = runBlocking {
        val session = SessionConfigRepository(kit.service())
        val billing = BillingSubscriptionChecker(kit.service())
        // The store is changed under its lock, the same lock the checks below take. The change
        // must come before the two fetches so that they report no v4 generations left.
        synchronized(kit.stub.store) { kit.me.v4GensLeft = 0 }
        session.fetchSessionConfiguration()
        billing.fetchSubscriptionStatus()
        // The DataStore file lives in the temporary folder, so each run starts with empty
        // preferences.
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        val vm = SongListViewModel(session, kit.service(), kit.service(), UsageGate(prefs), kit.Queue(), MediaMetadataManager(),
            AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()), kit.service(), TokenFetcher(), SongGenerationStore(),
            kit.service(), kit.service(), billing)
        assertEquals(true, vm.subscriptionInfoState.value.v4NotAvailable)

        val id = kit.clip("Mine")
        val song = SongListData(id, Date(), "complete", "", "", "", "", kit.me.handle, "", "Mine", null, "0", "0", false, false, null, null, null, 0, 0)
        // currentUser can still be null at first, so the test waits for it before asking about
        // ownership.
        kit.idle { vm.currentUser != null }
        assertEquals(true, vm.isSongOwnedByCurrentUser(song))
        // The copy differs only in its handle, so the handle alone separates the two results.
        assertEquals(false, vm.isSongOwnedByCurrentUser(song.copy(handle = "someone")))

        val genService = kit.service<GenService>()
        // Collection starts on another thread before any trash call so that neither action is
        // missed; the 100 ms sleep gives the collector time to subscribe.
        val events = async(Dispatchers.IO) { vm.pendingActionsState.take(2).toList() }
        Thread.sleep(100)
        // A TrashSpec with true trashes the clip and one with false restores it. Each result is
        // collected by a ClipLoader made from vm and the song.
        genService.trashGen(TrashSpec(listOf(id), true)).collect(ClipLoader(vm, song))
        // The server's own record is read under the store's lock, apart from what the view model
        // reports.
        assertEquals(true, synchronized(kit.stub.store) { kit.stub.store.clips[id]!!.trashed })
        genService.trashGen(TrashSpec(listOf(id), false)).collect(ClipLoader(vm, song))
        // The test waits until both actions have arrived, so await returns at once.
        kit.idle { events.isCompleted }
        assertEquals(listOf(OnSongDeleted(song), OnSongUndoDeleted(song)), events.await())
        assertEquals(false, synchronized(kit.stub.store) { kit.stub.store.clips[id]!!.trashed })
    }
}
