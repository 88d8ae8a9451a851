/*
 * UI tests drive the app through AppDriver against the stub server's shared store, one class per
 * browse job: explore, home, library and search. Each test signs in a fresh driver, then clicks
 * and waits by visible text and saves pictures. It checks results against the player's state flow
 * and the store. Reads and writes of the store go through synchronized(store), and some tests
 * change songs in it before checking what the screen shows.
 */
package jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import start.AppDriver
import start.AppStart
import stub.Clip
import stub.newId

/**
 * Null when the player has no current clip.
 */
private fun AppDriver.nowPlaying(): String? = player.state.value.currentClip()?.nowPlayingTitle

/** The song that starts playing when [action] runs (the silent stub songs end at once and the queue moves on). */
private fun AppDriver.startedPlaying(action: () -> Unit): String? {
    val titles = mutableListOf<String?>()
    // On Dispatchers.Unconfined the collector starts at once in the calling thread. It records the
    // flow's current title before action runs, then records each later state as it is emitted.
    val watch = CoroutineScope(Dispatchers.Unconfined).launch { player.state.collect { titles += it.currentClip()?.nowPlayingTitle } }
    // Snapshot of what was recorded before action, so a song already playing is not counted. For
    // example, if titles is ["A"] here and action emits null then "B", the result is "B".
    val before = titles.toList()
    action()
    // The state flow never completes, so the collector must be cancelled or it keeps running.
    watch.cancel()
    // Skips the null states between songs; gives null if nothing started.
    return titles.drop(before.size).firstOrNull { it != null }
}

/**
 * One store shared by every test; each access locks it to stay on the same monitor.
 */
private val store = AppDriver.server.store

/** A finished song of the signed-in user (Mara), newest of hers; returns its id. */
private fun mySong(title: String): String = synchronized(store) {
    // The !! fails fast if the seed has no user with that handle.
    val c = Clip(newId(), store.byHandle("maraquill")!!.id, title, "browse, test", "words", null, "v3.5", "chirp-v3-5", "complete")
    // mySong is called before signedIn, so the song is already in the store when the library first
    // loads.
    store.clips[c.id] = c
    c.id
}

private fun signedIn(): AppDriver = AppDriver().also { it.signIn() }

/** Job 10: explore. */
class ExploreJobTest : AppStart() {
    @Test
    fun exploreShowsPlaylistSectionsAndPlaysOne() {
        val app = signedIn()
        assertNotNull(app.waitFor("Trending"))
        assertNotNull(app.waitFor("New"))
        app.picture("browse-explore")
        // Checks that the click itself started this song, not just that some song is shown.
        assertEquals("Paper Moons", app.startedPlaying { app.click("Paper Moons") })
        // More than one queued song shows that the whole section was queued, not only the clicked
        // song.
        assertTrue(app.player.state.value.localClipDataQueue.size > 1)
        assertNotNull(app.waitFor("Dislike"))
        app.picture("browse-explore-player")
    }
}

/** Job 11: home. */
class HomeJobTest : AppStart() {
    @Test
    fun homeBottomBarMiniPlayerSortSheetAndSongLink() {
        val app = signedIn()
        app.click("Library")
        app.click("Rain on Glass")
        app.until("a song playing") { app.nowPlaying() != null }
        app.click("Notifications")
        // The title is kept so the mini player can be found by its text on another tab.
        val playing = app.nowPlaying()!!
        assertNotNull(app.waitFor(playing))
        app.picture("browse-home-mini-player")
        // Back from a tab returns to the start tab, not to the tabs opened before.
        app.back()
        assertNotNull(app.waitFor("Trending"))
        // Tapping the mini player's title opens the fullscreen player, shown by its Dislike
        // button.
        app.click(playing)
        assertNotNull(app.waitFor("Dislike"))
        app.click("Dismiss Fullscreen Player")
        app.click("Library")
        app.click("All")
        assertNotNull(app.waitFor("Filter"))
        app.picture("browse-home-sort-sheet")
        app.click("Liked")
        assertNotNull(app.waitFor("Dust Road"))
        // The sheet's second option keeps the private songs alone.
        synchronized(store) { store.clips.values.first { it.title == "Midnight Engine" }.isPublic = false }
        app.click("Liked", exact = true)
        app.click("Private", exact = true)
        assertNotNull(app.waitFor("Midnight Engine"))
        // Waits until the tags of the public songs leave the screen.
        app.until("the public songs gone") { "synthwave, retro" !in app.texts() }
        val id = synchronized(store) { store.clips.values.first { it.title == "Glass Garden" }.id }
        // A song link with the clip id opens that song and plays it.
        app.openLink("https://app.example/song/$id")
        assertNotNull(app.waitFor("Glass Garden"))
        assertEquals("Glass Garden", app.nowPlaying())
    }
}

/** Job 12: the library: my songs and liked songs. */
class LibraryJobTest : AppStart() {
    @Test
    fun libraryListsMySongsRenamesDeletesWithUndoAndPlaysLikedSongs() {
        val id = mySong("Browse Demo Song")
        val app = signedIn()
        app.click("Library")
        app.clickInRow("Browse Demo Song", "More")
        app.picture("browse-library-song-sheet")
        app.click("Rename")
        app.type("Browse Renamed Song")
        app.click("Save")
        // Waits for both the store's new title and the rename dialog to close.
        app.until("the rename") { synchronized(store) { store.clips[id]!!.title } == "Browse Renamed Song" && "Save" !in app.texts() }
        assertNotNull(app.waitFor("Browse Renamed Song"))
        app.picture("browse-library")
        app.clickInRow("Browse Renamed Song", "More")
        app.click("Delete")
        assertNotNull(app.waitFor("Song deleted"))
        // Delete only marks the clip trashed; Undo clears the flag.
        assertTrue(synchronized(store) { store.clips[id]!!.trashed })
        app.click("Undo")
        assertNotNull(app.waitFor("Browse Renamed Song"))
        assertFalse(synchronized(store) { store.clips[id]!!.trashed })
        // Liked songs: the seed has Mara like three songs of others.
        app.click("Liked songs")
        app.scrollTo("Dust Road")
        app.picture("browse-liked-songs")
        app.click("Dust Road", exact = true)
        app.until("the liked songs playing") {
            // Compared as a set, so the queue's order does not matter.
            app.player.state.value.localClipDataQueue.map { it.nowPlayingTitle }.toSet() == setOf("Glass Garden", "Paper Moons", "Dust Road")
        }
    }
}

/** Job 13: search. */
class SearchJobTest : AppStart() {
    @Test
    fun searchFindsSongsUsersPlaylistsAndMySongs() {
        val app = signedIn()
        app.click("Search")
        app.type("ivy")
        app.click("Users")
        assertNotNull(app.waitFor("Ivy Lane"))
        app.type("late night")
        app.click("Playlists")
        assertNotNull(app.waitFor("Late Night Mix"))
        app.type("ocean")
        app.click("Songs")
        assertEquals("Ocean Static", app.startedPlaying { app.click("Ocean Static") })
        app.openPlayer()
        assertNotNull(app.waitFor("Dislike"))
        app.click("Dismiss Fullscreen Player")
        // Searching from the Library tab finds the user's own songs.
        app.back()
        app.click("Library")
        app.click("Search")
        app.type("midnight")
        assertNotNull(app.waitFor("Midnight Engine"))
        app.picture("browse-library-search")
        assertEquals("Midnight Engine", app.startedPlaying { app.click("Midnight Engine") })
    }
}
