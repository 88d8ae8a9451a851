/*
 * Runs HomeViewModel with BrowseKit's stub backend and queue, a temp-folder DataStore for
 * preferences, and real deep-link, notification and billing components. One test goes through tab
 * selection, deep-link playback, pausing, the unread badge and the V4 dialog. At each step it
 * changes stub data or calls a repository, then polls the view model's state with kit.idle. At the
 * end it reads the preferences back from DataStore, showing that the dismissal was saved.
 */
package app.home

import analytics.AnalyticsManager2
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BillingSubscriptionChecker
import app.feed.BrowseKit
import app.notifications.NotificationsStore
import app.prefs.PrefsRepository
import com.calvazo.android.ui.screens.navigation.NavDestination
import configuration.AnalyticsConfigurator
import coroutine.state.SessionConfigRepository
import deeplink.ClipIntent
import deeplink.DeferredDeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl
import share.ShareLinkRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val kit = BrowseKit()
    /**
     * Owns the DataStore's work; stop() cancels it before shutting down the server.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After
    fun stop() {
        scope.cancel()
        kit.stop()
    }

    /**
     * Tabs switch; a deferred deep link plays its song (and is used up) and the mini player shows
     * it; the notifications badge follows the store; the V4 promo shows once the plan is known,
     * until dismissed for good.
     */
    @Test
    fun tabsDeepLinkMiniPlayerBadgeAndPromo() = runBlocking {
        val session = SessionConfigRepository(kit.service())
        val billing = BillingSubscriptionChecker(kit.service())
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        val links = DeferredDeepLinkManager(ShareLinkRepository(kit.service()))
        val alerts = NotificationsStore(kit.service())
        val queue = kit.Queue()
        val vm = HomeViewModel(queue, session, billing, links, prefs, alerts, AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()))
        fun state() = vm.uiState.value

        // Action index 1 selects the library tab, as asserted.
        HomeViewModelAction(vm, 1).invoke()
        assertEquals(NavDestination.HomeNav.LibraryScreenDestination, state().selectedTabDestination)

        val song = kit.clip("Linked")
        // The link carries only the clip id; the view model resolves and plays it.
        links.dispatch(ClipIntent(song))
        kit.idle { state().nowPlayingTitle == "Linked" }
        // Checks that the queue's current clip is the linked song and that the deep-link state was
        // cleared to null.
        assertEquals(song to null, queue.state.value.currentClip()?.clipId to links.deepLinkState.value)
        assertEquals(true to true, state().startedPlayingMusic to state().isPlaying)
        vm.pause()
        kit.idle { !state().isPlaying }
        assertEquals(false, state().isPlaying)

        val fan = synchronized(kit.stub.store) { kit.stub.store.newUser("fan") }
        // The notification is written into the store directly; the badge reflects it only after
        // loadNotifications fetches.
        synchronized(kit.stub.store) { kit.stub.store.notify(kit.me.id, fan.id, "follow", null, null) }
        alerts.loadNotifications()
        kit.idle { state().hasUnreadNotifications }
        assertEquals(true, state().hasUnreadNotifications)

        // Nothing earlier fetched the subscription, so this is the point where the plan becomes
        // known.
        billing.fetchSubscriptionStatus()
        kit.idle { state().showingV4Dialog }
        assertEquals(V4DialogType.V4Promo, state().v4DialogType)
        vm.dismissV4Dialog()
        kit.idle { !state().showingV4Dialog }
        // The flag is stored as the string "true", not as a boolean.
        assertEquals(true, prefs.prefsDataStore.data.first()[prefs.hasSeenV4DialogKey] == "true")
    }
}
