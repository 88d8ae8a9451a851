/*
 * Tests of the app shell: the update prompt, the network error dialog, share links, deferred deep
 * links and the in-app review prompt. Each test seeds the stub store under its lock and drives the
 * app with AppDriver. It then checks the result through started intents, the store, or the state
 * held by MainViewModel, the media manager or the deferred link manager. signInHome is the shared
 * entry point: it signs in and closes an optional promo, so later clicks reach home.
 */
package jobs

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.playback.MediaManager
import app.playback.MediaPlaybackController
import deeplink.DeferredDeepLinkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppDriver
import start.AppStart
import stub.Clip
import stub.Playlist
import stub.newId

private val store = AppDriver.server.store

/** Signs in, lets home load and closes the promo that may greet a new session. */
private fun AppDriver.signInHome() {
    signIn()
    idle(3000)
    // The promo only sometimes shows, so a 500 ms probe decides whether to close it instead of
    // failing when it is absent.
    if (waitFor("Got it", 500, exact = true) != null) click("Got it", exact = true)
}

/** Job 2: the app-version prompt. */
class AppVersionJobTest : AppStart() {
    @Test
    fun appVersionPromptAsksForTheUpdateTheServerSuggests() {
        // Set before the app starts, so the first version check already sees a suggested version.
        synchronized(store) { store.warnVersion = "97" }
        val app = AppDriver()
        assertNotNull(app.waitFor("A new version of the app is available"))
        app.click("Update", exact = true)
        // Update must open the store listing for the app's package through a market URI.
        assertEquals("market://details?id=com.calvazo.android", shadowOf(app.activity).nextStartedActivity?.dataString)
    }
}

/** Job 2: the error dialog. */
class ErrorDialogJobTest : AppStart() {
    @Test
    fun errorDialogShowsWhenTheNetworkIsDown() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val app = AppDriver()
        app.signInHome()
        // Saves the working capabilities so they can be restored before the dialog is dismissed.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // An empty NetworkCapabilities makes the active network look unusable, so the next
        // navigation should raise the error dialog.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        app.click("Library")
        assertNotNull(app.waitFor("Seems like there might be something wrong with your network"))
        assertTrue(app.viewModel<app.main.MainViewModel>().uiState.value.errorDialogActive)
        app.picture("shell-error-dialog")
        // Connectivity is restored before OK, so the dialog's active flag can be checked as
        // cleared right after.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        app.click("OK", exact = true)
        assertEquals(false, app.viewModel<app.main.MainViewModel>().uiState.value.errorDialogActive)
        // No Whoops text may remain anywhere on screen after dismissal.
        assertTrue(app.texts().none { it.contains("Whoops") })
    }
}

/** Job 33: a share link. */
class ShareLinkJobTest : AppStart() {
    @Test
    fun shareLinkOpensTheClip() {
        val app = AppDriver()
        app.signInHome()
        val clip = synchronized(store) {
            val me = store.byPhone("+15550000001")!!
            // nanoTime makes each run's clip id fresh. The share code is hd plus the id's last six
            // characters, the same code the link below uses.
            Clip("demo-${System.nanoTime()}", me.id, "Harbor Demo", "ambient", "a demo", null, "v3.5", "chirp-v3-5", "complete")
                .also { store.clips[it.id] = it; store.shares["hd${it.id.takeLast(6)}"] = "clip" to it.id }
        }
        // The /s/ path resolves through the store's shares map to the clip, which should then
        // start playing.
        app.openLink("https://music.example/s/hd${clip.id.takeLast(6)}")
        assertNotNull(app.waitFor("Harbor Demo"))
        // The media manager comes from the app's component; the entry at the current index must be
        // the shared clip.
        val player = (app.component().mediaManager.get() as MediaManager).state.value
        assertEquals(clip.id, player.localClipDataQueue[player.nowPlayingClipIndex].clipId)
    }
}

/** Job 33: a deferred deep link. */
class DeferredDeepLinkJobTest : AppStart() {
    @Test
    fun deferredDeepLinkOpensThePlaylistAfterSignIn() {
        val app = AppDriver()
        val mix = synchronized(store) {
            // Registers share code latemix1 for the seeded playlist found by name.
            store.playlists.values.first { it.name == "Late Night Mix" }.also { store.shares["latemix1"] = "playlist" to it.id }
        }
        app.waitFor("Log in")
        // The link is opened before sign-in, so the app must hold it until signInHome completes
        // and then act on it.
        app.openLink("https://music.example/s/latemix1")
        app.signInHome()
        app.until("the playlist's queue") { app.player.state.value.localClipDataQueue.isNotEmpty() }
        // The queue must match the playlist's clips in the same order.
        assertEquals(mix.clips, app.player.state.value.localClipDataQueue.map { it.clipId })
        app.until("the player's controls") { app.texts().any { it == "Pause" || it == "Play" } }
        // A link to a playlist with no songs yet plays nothing, and the link is taken all the same.
        val empty = synchronized(store) { Playlist(newId(), mix.userId, "Empty Mix").also { it.isPublic = true; store.playlists[it.id] = it } }
        // Cast to reach deepLinkState, which returns to null once a link has been handled.
        val links = app.component().deferredDeepLinkManager.get() as DeferredDeepLinkManager
        app.openLink("https://music.example/playlist/${empty.id}")
        app.until("the empty playlist's link taken") { links.deepLinkState.value == null }
        // The queue is unchanged, so the empty playlist's link did not replace what was playing.
        assertEquals(mix.clips, app.player.state.value.localClipDataQueue.map { it.clipId })
    }
}

/** Job 2: the in-app review prompt, once UsageGate's thresholds are met (a third like, no prompt in the last 30 days). */
class ReviewPromptJobTest : PlaybackStart() {
    @Test
    fun thirdLikeAsksForAReview() {
        member("liker", "5550000181", "Echo One", "Echo Two", "Echo Three")
        val app = start("5550000181")
        val main = app.viewModel<app.main.MainViewModel>()
        app.openTab("Library", "Echo One")
        app.click("Echo One", exact = true)
        app.openPlayer()
        val player = app.player as MediaPlaybackController
        val titles = listOf("Echo One", "Echo Two", "Echo Three")
        fun liked(title: String) = synchronized(store) { store.clips.values.first { it.title == title }.reactions.isNotEmpty() }
        // The songs are short and the player moves on by itself: each is paused before its page is liked.
        repeat(6) {
            if (titles.all(::liked)) return@repeat
            // Before the third like lands, the review dialog must stay inactive.
            assertEquals(false, main.uiState.value.appReviewDialogActive)
            app.waitFor("Pause", 1000, exact = true)?.let { app.click("Pause", exact = true); app.until("paused") { !player.state.value.isPlaying } }
            val title = player.state.value.currentClip()!!.nowPlayingTitle!!
            // Waits until this title is the only one of the three on screen, so Like applies to
            // the song being shown.
            app.untilAlone(title, titles)
            // A song that is already liked is skipped with Next instead of being liked again.
            if (liked(title)) app.click("Next", exact = true)
            else { app.click("Like", exact = true); app.until("$title liked") { liked(title) } }
        }
        app.until("the review prompt") { main.uiState.value.appReviewDialogActive }
    }
}
