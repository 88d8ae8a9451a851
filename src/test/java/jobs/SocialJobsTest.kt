/*
 * Tests of playlists, comments and profiles against the stub server, all signed in as the seeded
 * user with handle maraquill. SocialStart keeps the driver in a lateinit field that start sets, so
 * touching app or player before start throws. Every store read and write is wrapped in the store's
 * lock, and UI effects are confirmed by polling the store with until. pause runs before any action
 * on a song's page, because the songs end quickly and the player may move on by itself.
 */
package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.playback.TimedAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import org.robolectric.annotation.Config
import start.AppDriver
import start.AppStart
import stub.Playlist
import stub.newId

/** Jobs 21 to 25: playlists, comments and profiles. */
@Config(shadows = [TimedAudioTrack::class])
abstract class SocialStart : AppStart() {
    /**
     * Internal, so the subclasses and helpers in this module can seed and read the stub's store.
     */
    internal val store = AppDriver.server.store
    /**
     * A getter that reads app at each use, so it only works after start has run.
     */
    val player get() = app.player
    lateinit var app: AppDriver

    fun start() {
        app = AppDriver()
        app.signIn()
    }

    /**
     * Pauses the song on show, and waits until its page alone shows. The stub's songs last two seconds:
     * it may have ended already, and the queue with it. Returns the song's id.
     */
    fun pause(): String {
        // Pause is clicked only if the player is playing and the button shows within 2 s; a song
        // that has already ended needs no click.
        if (player.state.value.isPlaying && app.waitFor("Pause", 2000, exact = true) != null) app.click("Pause", exact = true)
        app.until("paused") { !player.state.value.isPlaying }
        // Passes every title in the queue, so untilAlone waits until the current song is the only
        // one of them on screen.
        val titles = player.state.value.localClipDataQueue.mapNotNull { it.nowPlayingTitle }
        val clip = player.state.value.currentClip()!!
        app.untilAlone(clip.nowPlayingTitle!!, titles)
        return clip.clipId
    }

    /** A playlist of Mara's (the signed-in user) holding [songs]; returns it. */
    internal fun myPlaylist(name: String, vararg songs: String): Playlist = synchronized(store) {
        // The owner is looked up by handle on each call. Songs are matched by title, and a title
        // missing from the store throws.
        val list = Playlist(newId(), store.byHandle("maraquill")!!.id, name)
        // Clip ids are appended in the order the titles are given.
        list.clips += songs.map { t -> store.clips.values.first { it.title == t }.id }
        store.playlists[list.id] = list
        list
    }
}

/** Job 25: my playlists grid. */
class MyPlaylistsJobTest : SocialStart() {
    @Test
    fun myPlaylistsGridShowsMyPlaylists() {
        // Made before start, so the grid loads it on first show; the seeded Late Night Mix must
        // appear beside it.
        val list = myPlaylist("Grid Mix")
        start()
        app.click("Library")
        app.click("My playlists")
        assertNotNull(app.waitFor("Grid Mix"))
        assertNotNull(app.waitFor("Late Night Mix"))
        app.picture("social-my-playlists")
        // Opening the grid must leave the stored name unchanged.
        assertEquals("Grid Mix", synchronized(store) { store.playlists[list.id]!!.name })
    }
}

/** Job 22: playlist detail. */
class PlaylistDetailJobTest : SocialStart() {
    @Test
    fun playlistDetailPlaysRenamesPublishesRemovesAndDeletes() {
        val list = myPlaylist("Detail Mix", "Dust Road", "Paper Moons")
        start()
        app.click("Library")
        app.click("My playlists")
        app.click("Detail Mix")
        assertNotNull(app.waitFor("Mara Quill"))
        app.picture("social-playlist")
        // The header's play button (an icon after Share) plays the list from its first song.
        val header = app.waitFor("Share", exact = true)!!.parent!!.parent!!
        // The header is the grandparent of the Share text. Its last clickable child is the play
        // icon, whose OnClick is invoked directly.
        header.children.last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Playing from the top starts with the list's first song, Dust Road.
        app.until("the list playing") { player.state.value.currentClip()?.nowPlayingTitle == "Dust Road" }
        // Closes the fullscreen player if it opens within 3 s, so the playlist's own More menu can
        // be reached.
        app.waitFor("Dismiss Fullscreen Player", 3000)?.let { app.click("Dismiss Fullscreen Player") }
        // last picks the last More node on screen.
        app.click("More", exact = true, last = true); app.click("Rename"); app.type("Renamed Mix"); app.click("Save")
        app.until("the rename") { synchronized(store) { list.name == "Renamed Mix" } }
        app.click("More", exact = true, last = true); app.click("Make public")
        app.until("the list public") { synchronized(store) { list.isPublic } }
        app.scrollTo("Dust Road")
        // Opens More in the row showing Dust Road and removes that song, leaving one of the two.
        app.clickInRow("Dust Road", "More"); app.click("Remove from playlist")
        app.until("the song removed") { synchronized(store) { list.clips.size == 1 } }
        // The second Delete, matched exactly, confirms the dialog; the playlist is then marked
        // trashed in the store.
        app.click("More", exact = true, last = true); app.click("Delete"); app.click("Delete", exact = true)
        app.until("the list deleted") { synchronized(store) { list.trashed } }
        app.until("the list gone") { app.waitFor("Renamed Mix", 100) == null }
    }
}

/** Job 24: my profile. */
class MyProfileJobTest : SocialStart() {
    @Test
    fun myProfileShowsMySongsAndPlaysThemAll() {
        start()
        app.click("Profile")
        assertNotNull(app.waitFor("@maraquill"))
        assertNotNull(app.waitFor("Rain on Glass"))
        app.picture("social-my-profile")
        app.click("Play all")
        val mine = synchronized(store) { store.clips.values.filter { it.userId == store.byHandle("maraquill")!!.id }.map { it.id }.toSet() }
        // Each queued clip must belong to the signed-in user; the check does not require all of
        // that user's clips to be queued.
        assertTrue(player.state.value.localClipDataQueue.map { it.clipId }.all { it in mine })
        assertNotNull(player.state.value.currentClip())
    }
}

/** Job 24: an artist's profile: the songs, follow, play all, share. */
class ArtistProfileJobTest : SocialStart() {
    @Test
    fun artistProfileShowsSongsFollowsPlaysAllAndShares() {
        // Both users are read under one lock; !! throws if either seeded user is missing.
        val (me, tobin) = synchronized(store) { store.byHandle("maraquill")!! to store.byHandle("tobinbeats")!! }
        start()
        app.click("Search")
        app.type("tobin")
        app.click("Users")
        app.click("Tobin Reyes")
        assertNotNull(app.waitFor("@tobinbeats"))
        app.scrollTo("Dust Road")
        assertNotNull(app.waitFor("Dust Road"))
        app.picture("social-artist-profile")
        app.click("Follow")
        app.until("the follow") { synchronized(store) { tobin.id in me.following } }
        app.click("Play all")
        val his = synchronized(store) { store.clips.values.filter { it.userId == tobin.id }.map { it.id }.toSet() }
        // The queue is compared as a set, so order is not checked, but it must hold exactly this
        // artist's clips.
        app.until("his songs playing") { player.state.value.localClipDataQueue.map { it.clipId }.toSet() == his }
        app.click("Share")
        // Share goes through a chooser; the wrapped EXTRA_INTENT carries the text, which must name
        // the artist's handle.
        val shared = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("@tobinbeats"))
    }
}

/** Job 24: edit profile. */
class EditProfileJobTest : SocialStart() {
    @Test
    fun editProfileChangesDisplayName() {
        start()
        app.click("Profile")
        // Closes the promo if it appears within 3 s.
        app.waitFor("Got it", 3000)?.let { app.click("Got it") }
        app.click("Edit profile")
        app.picture("social-edit-profile")
        app.click("Display name")
        app.type("Mara Q")
        app.click("Save")
        assertNotNull(app.waitFor("Mara Q"))
        // finally restores the seeded display name even if the assertion fails, so tests that look
        // for it, such as the playlist detail test, still find it.
        try {
            assertEquals("Mara Q", synchronized(store) { store.byHandle("maraquill")!!.displayName })
        } finally {
            synchronized(store) { store.byHandle("maraquill")!!.displayName = "Mara Quill" }
        }
    }
}

/** Job 21: add to my playlists. */
class AddToPlaylistJobTest : SocialStart() {
    @Test
    fun addsAndRemovesASongInMyPlaylistsAndCreatesOne() {
        val list = myPlaylist("Add Mix")
        start()
        app.click("Library")
        app.click("Midnight Engine")
        app.openPlayer()
        // pause returns the current song's id, which must be the only id added to the playlist.
        val song = pause()
        app.click("More Settings")
        app.click("Add to playlist")
        // The picker marks each playlist that holds the song (the seed's "Late Night Mix" may hold it too).
        fun marked() = with(app) { nodes().filter { it.shows("Add Mix", true) }.any { it.parent!!.children.any { n -> n.shows("In playlist") } } }
        // Tapping an unmarked playlist adds the song to it.
        app.click("Add Mix")
        app.until("the mark") { marked() }
        app.picture("social-add-to-playlist")
        // The mark can show before the store changes, so the store is polled separately.
        app.until("the song added") { synchronized(store) { list.clips.isNotEmpty() } }
        assertEquals(listOf(song), synchronized(store) { list.clips.toList() })
        // Tapping a marked playlist removes the song again.
        app.click("Add Mix")
        app.until("the mark gone") { !marked() }
        assertTrue(synchronized(store) { list.clips.isEmpty() })
        app.click("Done")
        app.click("Dismiss Fullscreen Player")
        // Waits for the fullscreen player to leave before using the library's own tabs.
        app.until("the player closed") { app.waitFor("Dismiss Fullscreen Player", 100) == null }
        app.click("My playlists")
        app.click("New playlist")
        app.type("Fresh Mix")
        app.click("Create")
        assertNotNull(app.waitFor("Fresh Mix"))
        app.picture("social-playlist-created")
        // The new playlist must belong to the same owner as the test's playlist.
        assertTrue(synchronized(store) { store.playlists.values.any { it.name == "Fresh Mix" && it.userId == list.userId } })
    }
}

/** Job 23: comments on a song: the list, an empty comment refused, post, reply, like, report and delete. */
class CommentsJobTest : SocialStart() {
    private fun send() {
        // Submits through the field's IME action, the same path as the keyboard's send key, then
        // idles.
        app.nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        app.idle()
    }

    @Test
    fun commentsOnASongListPostReplyLikeReportAndDelete() {
        // The seeded comment is fetched first, so the report and the reply can be checked against
        // its reports and its id.
        val first = synchronized(store) { store.comments.values.first { it.content == "This one glows." } }
        // A lambda, so each call counts the comments at that moment.
        val count = { synchronized(store) { store.comments.size } }
        start()
        app.click("Library")
        app.click("Neon Harbor")
        app.openPlayer()
        pause()
        app.click("More Settings")
        app.click("Comments")
        assertNotNull(app.waitFor("This one glows."))
        val before = count()
        // Sending with an empty field must leave the comment count unchanged.
        send()
        app.idle(1000)
        assertEquals(before, count())
        app.type("Harbor lights!")
        send()
        assertNotNull(app.waitFor("Harbor lights!"))
        app.picture("social-comments")
        // The new comment comes first; the seeded one ("This one glows.", by Tobin) is the last of the list.
        app.click("Likes")
        // The first Likes belongs to the new comment at the top of the list.
        app.until("the like") { synchronized(store) { store.comments.values.any { it.content == "Harbor lights!" && it.likes.isNotEmpty() } } }
        // last targets the seeded comment at the end of the list.
        app.click("More options", last = true)
        app.click("Report")
        app.click("Spam")
        // The report stores the chosen reason on that comment as a single entry.
        app.until("the report") { synchronized(store) { first.reports == listOf("Spam") } }
        // Reply on the last row answers the seeded comment, so the reply's parentId must be the
        // seeded comment's id.
        app.click("Reply", last = true)
        assertNotNull(app.waitFor("Reply to Tobin Reyes"))
        app.type("Thanks, Tobin!")
        send()
        app.until("the reply") { synchronized(store) { store.comments.values.any { it.content == "Thanks, Tobin!" && it.parentId == first.id } } }
        // Without last, More options belongs to the first row, the new comment, which is then
        // deleted.
        app.click("More options")
        app.click("Delete")
        app.until("the deletion") { synchronized(store) { store.comments.values.none { it.content == "Harbor lights!" } } }
        app.until("the comment gone") { app.waitFor("Harbor lights!", 100) == null }
    }
}
