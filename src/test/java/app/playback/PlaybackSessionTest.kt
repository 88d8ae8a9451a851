/*
 * Checks the analytics calls PlaybackSession makes for a real player by recording each call on a
 * dynamic proxy of AnalyticsManager. setUp wires PlayerEventListener to the session, waits for the
 * session to pick up the user and loads three stub clips that carry their artist id. Each test
 * then drives the player and compares what take returns, in order, with the expected calls.
 * SongStart calls come from a background thread and are only counted, so the ordered list holds
 * the other calls alone.
 */
package app.playback

import analytics.AnalyticsManager
import analytics.Interval
import analytics.PlaybackCause
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.session.User
import coroutine.state.SessionConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TimedAudioTrack::class])
class PlaybackSessionTest {
    private val kit = PlaybackTestKit()
    private val player = kit.player
    /**
     * Each entry is the method name followed by its arguments. The list is guarded by its own
     * lock, because the proxy is also called off the main thread.
     */
    private val calls = mutableListOf<List<Any?>>()
    private var songStarts = 0
    private lateinit var session: PlaybackSession

    @Before
    fun setUp() {
        // Records what reaches analytics: the member's name, then its arguments. SongStart, sent
        // from a background thread, is counted apart.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, m, args ->
            val call = listOf(m.name) + args.orEmpty()
            // A SongStart playback call with a null third argument only bumps the counter; every
            // other call is kept in order.
            synchronized(calls) { if (call == listOf("trackPlayback", ActionName.SongStart, null)) songStarts++ else calls += call }
            null
        } as AnalyticsManager
        val users = SessionConfigRepository(kit.retrofit.create(SessionConfigService::class.java))
        // The user's id is set to the first clip's artist id.
        users.userState.value = User(null, null, null, "maraquill", kit.clips[0].userId, true, null, null)
        session = PlaybackSession(player, analytics, kit.retrofit.create(GenService::class.java), users)
        player.addListener(PlayerEventListener(session))
        // Busy-waits until the session has the user, before any media is loaded.
        while (session.user.value == null) Thread.sleep(5)
        player.setMediaItems(kit.clips.take(3).map {
            // Each item carries its artist id in the metadata extras under artistUserId.
            val extras = Bundle().apply { putString("artistUserId", it.userId) }
            MediaItem.Builder().setMediaId(it.id).setUri(it.audioUrl)
                .setMediaMetadata(MediaMetadata.Builder().setExtras(extras).build()).build()
        })
        player.prepare()
    }

    @After
    fun tearDown() = kit.close()

    /** The calls since the last take, once the player's pending events are out. */
    private fun take(): List<List<Any?>> {
        shadowOf(Looper.getMainLooper()).idle()
        // Copying and clearing under the lock means each take returns only the calls made since
        // the previous one.
        return synchronized(calls) { calls.toList().also { calls.clear() } }
    }

    @Test
    fun songSessionsCarryTheirCauseAndLastInterval() {
        val (a, b, c) = kit.clips.map { it.id }
        val clipMs = 2000L // the stub's clips last 2 s
        player.play()
        kit.idle(2000) { player.isPlaying }
        // The first play opens a session for a with cause VANILLA.
        assertEquals(listOf(listOf("startSongSession", a, PlaybackCause.VANILLA, true)), take())

        kit.idle(300)
        val restartedAt = player.currentPosition
        // Seeking to 0 within the same item ends the session at the position reached and reopens
        // it with SEEK_TO_START.
        player.seekTo(0)
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, restartedAt), PlaybackCause.SEEK_TO_START),
            listOf("startSongSession", a, PlaybackCause.SEEK_TO_START, true)), take())

        // Skips as the app's media manager makes them.
        kit.idle(300)
        val skippedAt = player.currentPosition
        // Seeking to index 1 at position 0 is reported as SKIP_FORWARD.
        player.seekTo(1, 0)
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, skippedAt), PlaybackCause.SKIP_FORWARD),
            listOf("startSongSession", b, PlaybackCause.SKIP_FORWARD, true)), take())

        kit.idle(5000) { player.currentMediaItemIndex == 2 }
        // Letting b run out ends its session at the full 2000 ms and opens c's with AUTO_ADVANCE.
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, clipMs), PlaybackCause.AUTO_ADVANCE),
            listOf("startSongSession", c, PlaybackCause.AUTO_ADVANCE, true)), take())

        kit.idle(5000) { player.playbackState == Player.STATE_ENDED }
        // At the end of the queue only SongEnd is reported, over c's whole interval, and no
        // session is opened.
        assertEquals(listOf(listOf("trackPlayback", ActionName.SongEnd, Interval(0, clipMs))), take())

        // Once the end was reported, the next start ends no session.
        player.seekTo(1, 0)
        assertEquals(listOf(listOf("startSongSession", b, PlaybackCause.SKIP_BACKWARD, true)), take())
        // Five sessions have been opened so far: a, a again, b, c and b, and SongStart must have
        // been counted once for each.
        kit.idle(500) { synchronized(calls) { songStarts == 5 } }
        assertEquals(5, songStarts)
    }

    @Test
    fun pausesAndScrubsReportTheirIntervals() {
        player.play()
        kit.idle(2000) { player.isPlaying }
        kit.idle(300)
        // Discards the opening session call so the pause is checked alone.
        take()
        player.pause()
        val pausedAt = player.currentPosition
        assertEquals(listOf(listOf("trackPlayback", ActionName.PauseSong, Interval(0, pausedAt))), take())
        player.play()
        // Resuming reports PlaySong with no interval.
        assertEquals(listOf(listOf("trackPlayback", ActionName.PlaySong, null)), take())

        // At half speed the clip outlasts the 2 s wait after the last seek of a scrub.
        player.setPlaybackSpeed(0.5f)
        kit.idle(200)
        val scrubFrom = player.currentPosition
        // The two seeks, 1 s apart, form one scrub. At 1.9 s after the last seek the scrub is
        // still open, and its bounds run from where it began to the last target, 100.
        player.seekTo(1200)
        kit.idle(1000)
        player.seekTo(100)
        kit.idle(1900)
        assertEquals(Interval(scrubFrom, 100), session.state.value.scrubBounds)
        assertTrue(session.state.value.isScrubbing)
        assertEquals(listOf<Any>(), take())
        // Past 2 s the scrub closes. The pause event covers the span from pausedAt, where play
        // resumed, to the scrub's start; play is then reported again, and continuous play is
        // counted from 100.
        kit.idle(200)
        assertFalse(session.state.value.isScrubbing)
        assertEquals(100, session.state.value.continuousPlayStart)
        assertEquals(listOf(
            listOf("trackPlayback", ActionName.SeekProgressBarPauseSong, Interval(pausedAt, scrubFrom)),
            listOf("trackPlayback", ActionName.SeekProgressBarPlaySong, null)), take())
    }
}
