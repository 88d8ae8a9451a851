/*
 * Tests of playback, song detail, sharing and the notifications inbox. Each test seeds its own
 * member and that member's clips in the stub store, then signs in as that member through
 * PlaybackStart.start. member creates a user with public, complete clips whose creation times step
 * back one minute per title, so the list order is known in advance. openTab retries navigation
 * until the expected text shows. The tests then drive the UI and poll either the store, always
 * under its lock, or the MediaPlaybackController state with until.
 */
package jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.playback.MediaPlaybackController
import app.playback.TimedAudioTrack
import com.calvazo.android.media.PlaybackMediaLibraryService
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppDriver
import start.AppStart
import stub.Clip as StubClip
import stub.User as StubUser
import stub.newId

/**
 * A getter, so each use reads the server's current store rather than one captured when the file
 * loads.
 */
private val store get() = AppDriver.server.store

/** Jobs 14 to 17 (play songs, song detail, share a song, the notifications inbox) play real audio tracks in time. */
@Config(shadows = [TimedAudioTrack::class])
abstract class PlaybackStart : AppStart() {
    /**
     * Signs in with the given number and idles 1.5 s so home has loaded before the test acts.
     */
    fun start(phone: String) = AppDriver().also { it.signIn(phone); it.idle(1500) }
}

/** A member of the stub who signs in with [phone] and has songs with [titles] (the first the newest). */
internal fun member(handle: String, phone: String, vararg titles: String): StubUser = synchronized(store) {
    // The display name is the handle with its first letter upper-cased, so pipfan becomes Pipfan,
    // the name the inbox test looks for.
    val u = StubUser(newId(), handle, handle.replaceFirstChar { it.uppercase() }, "+1$phone").apply { handleUpdated = true }
    store.users[u.id] = u
    // Clip i is created i minutes before now, so the first title is the newest: three titles get
    // ages of 0, 60 and 120 seconds.
    titles.forEachIndexed { i, title ->
        val c = StubClip(newId(), u.id, title, "pop", "la la la", null, "v3.5", "chirp-v3-5", "complete",
            created = Instant.now().minusSeconds(60L * i))
        // Seeded clips start public; the song detail test checks that Make private turns this off.
        c.isPublic = true
        store.clips[c.id] = c
    }
    u
}

/**
 * Returns the first clip with the title and throws NoSuchElementException if there is none, so
 * titles must be unique across the store.
 */
private fun clip(title: String) = synchronized(store) { store.clips.values.first { it.title == title } }

/** Opens the home tab [tab] until it shows [text]. */
internal fun AppDriver.openTab(tab: String, text: String) {
    // Up to four attempts; from the second attempt on, it goes to Profile and back so the tab
    // opens afresh. If no attempt shows the text within 100 ms, a final full waitFor either finds
    // it or fails listing the screen's texts.
    for (i in 0 until 4) {
        if (i > 0) { click("Profile", exact = true); idle(1000) }
        click(tab, exact = true)
        idle(2000)
        if (waitFor(text, 100) != null) return
    }
    waitFor(text) ?: error("No \"$text\" on screen: ${texts()}")
}

/** Job 14: play songs. */
class PlaySongsJobTest : PlaybackStart() {
    @Test
    fun playsASongListPausesSeeksSkipsAndOpensThePlayerFromTheMiniPlayer() {
        member("listener", "5550000141", "Amber Lines", "Brick Sky", "Cold Coffee")
        val app = start("5550000141")
        app.openTab("Library", "Amber Lines")
        app.click("Amber Lines", exact = true)
        app.openPlayer()
        val player = app.player as MediaPlaybackController
        // A completion above zero shows the timed track is actually advancing, not just marked as
        // playing.
        app.until("progress") { player.state.value.percentageComplete > 0f }
        assertNotNull(app.waitFor("Dismiss Fullscreen Player"))
        app.picture("player")
        app.click("Pause", exact = true)
        app.until("paused") { !player.state.value.isPlaying }
        // The queue holds the whole library list in newest-first order, as member created it.
        assertEquals(listOf("Amber Lines", "Brick Sky", "Cold Coffee"), player.state.value.localClipDataQueue.map { it.nowPlayingTitle })
        var slider: SemanticsNode? = null
        // The slider is found by its SetProgress action, and the lookup is retried until the node
        // has been composed.
        app.until("the progress bar") { slider = app.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null }; slider != null }
        // Seeks to the middle of the song; the check below then expects the play timestamp to land
        // between 900 and 1100.
        slider!!.config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        app.until("seek") { player.state.value.playTimeStamp in 900..1100 }
        // The target index is taken before the click, so the wait checks for exactly one step
        // forward.
        val next = player.state.value.nowPlayingClipIndex + 1
        app.click("Next", exact = true)
        app.until("the next song") { player.state.value.nowPlayingClipIndex == next }
        val title = player.state.value.localClipDataQueue[next].nowPlayingTitle!!
        assertNotNull(app.waitFor(title))
        app.click("Dismiss Fullscreen Player", exact = true)
        // After dismissal the title appears at least twice, in the list and in the mini player,
        // which is how the mini player is detected.
        app.until("the mini player") { app.texts().count { it == title } >= 2 }
        app.picture("mini-player")
        // last selects the later node with this title, the mini player's.
        app.click(title, exact = true, last = true) // the mini player
        assertNotNull(app.waitFor("Dislike"))
        app.click("Play", exact = true)
        app.until("playing") { player.state.value.isPlaying }
        // Drains every service start Robolectric recorded; the playback library service must be
        // among them.
        val started = generateSequence { shadowOf(app.activity.application).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(PlaybackMediaLibraryService::class.java.name in started)
    }
}

/** Job 15: song detail. */
class SongDetailJobTest : PlaybackStart() {
    @Test
    fun likesRenamesHidesGivesFeedbackUpsamplesAndDeletesMySong() {
        val me = member("detailer", "5550000151", "Tide Clock")
        val song = clip("Tide Clock")
        val app = start("5550000151")
        app.openTab("Library", "Tide Clock")
        app.click("Tide Clock", exact = true)
        app.openPlayer()
        app.click("Like", exact = true)
        // Reactions are keyed by user id, and a like is stored with type L.
        app.until("liked") { synchronized(store) { song.reactions[me.id]?.type } == "L" }
        app.click("More Settings", exact = true)
        app.picture("song-sheet")
        app.click("Rename", exact = true); app.type("Tide Clock Two"); app.click("Save", exact = true)
        assertNotNull(app.waitFor("Tide Clock Two"))
        app.click("More Settings", exact = true); app.click("Make private", exact = true)
        app.until("private") { synchronized(store) { !song.isPublic } }
        app.click("More Settings", exact = true); app.click("Send feedback", exact = true); app.type("Too quiet"); app.click("Send", exact = true)
        assertNotNull(app.waitFor("Thanks for your feedback"))
        assertEquals("Too quiet", synchronized(store) { song.reactions[me.id]?.feedback })
        app.click("More Settings", exact = true); app.click("Upsample", exact = true)
        // Upsample adds a second clip owned by the member, so the count reaching 2 confirms it.
        app.until("upsampled") { synchronized(store) { store.clips.values.count { it.userId == me.id } } == 2 }
        app.click("More Settings", exact = true); app.click("Delete", exact = true)
        // Delete marks the clip trashed in the store rather than removing it, so the same object
        // can still be read.
        app.until("trashed") { synchronized(store) { song.trashed } }
    }
}

/** Job 16: share a song. */
class ShareSongJobTest : PlaybackStart() {
    @Test
    fun sharesASongByMessageAndCopiesItsLink() {
        member("sharer", "5550000161", "Kite Weather")
        val song = clip("Kite Weather")
        val app = start("5550000161")
        app.openTab("Library", "Kite Weather")
        app.click("Kite Weather", exact = true)
        app.openPlayer()
        app.click("Share", exact = true)
        assertNotNull(app.waitFor("Copy link"))
        app.picture("share-sheet")
        app.click("Messages", exact = true)
        var sms: Intent? = null
        // The Messages target starts an activity; nextStartedActivity is polled until it is
        // recorded.
        app.until("sms") { sms = shadowOf(app.activity).nextStartedActivity; sms != null }
        // The share code is the store key whose value is the pair of song and this clip's id.
        // single fails if the song was shared more than once.
        val code = synchronized(store) { store.shares.entries.single { it.value == "song" to song.id }.key }
        assertEquals("sms:", sms!!.data.toString())
        // The SMS intent has no recipient, and its body must end with /s/ followed by the code.
        assertTrue(sms!!.getStringExtra("sms_body")!!.endsWith("/s/$code"))
        // Waits for the sheet to close before reopening it for Copy link.
        app.until("the sheet to close") { app.waitFor("Copy link", 100) == null }
        app.click("Share", exact = true)
        app.click("Copy link", exact = true)
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is polled because the copy may land after the click returns. It must hold
        // a link with the same code as the message.
        app.until("copied") { clipboard.primaryClip?.getItemAt(0)?.text?.endsWith("/s/$code") == true }
    }
}

/** Job 17: the notifications inbox. */
class NotificationsJobTest : PlaybackStart() {
    @Test
    fun showsTheInboxByDayMarksItReadAndFollowsBack() {
        val me = member("inboxer", "5550000171", "Salt Road")
        val fan = member("pipfan", "5550000172")
        // Seeds one follow notice from the fan to the member before sign-in, so the unread badge
        // is there when home first loads.
        synchronized(store) { store.notify(me.id, fan.id, "follow", null, null) }
        val app = start("5550000171")
        assertNotNull(app.waitFor("Unread notifications"))
        app.openTab("Notifications", "Today")
        assertNotNull(app.waitFor("Pipfan started following you"))
        app.picture("notifications")
        // Opening the inbox marks the notice read in the store; single also requires that the
        // member has exactly one notice.
        app.until("read") { synchronized(store) { store.notices.single { it.userId == me.id }.read } }
        app.click("Follow back", exact = true)
        app.until("followed") { synchronized(store) { fan.id in me.following } }
        // After following back, the button reads Following.
        assertNotNull(app.waitFor("Following", exact = true))
    }
}
