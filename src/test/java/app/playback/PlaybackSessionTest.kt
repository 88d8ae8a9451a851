package app.playback

import analytics.AnalyticsManager
import analytics.Interval
import analytics.PlaybackCause
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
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
    private val calls = mutableListOf<List<Any?>>()
    private lateinit var session: PlaybackSession

    @Before
    fun setUp() {
        // Records what reaches analytics: the member's name, then its arguments.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, m, args ->
            synchronized(calls) { calls += listOf(m.name) + args.orEmpty() }
            null
        } as AnalyticsManager
        val users = SessionConfigRepository(kit.retrofit.create(SessionConfigService::class.java))
        users.userState.value = User(null, null, null, "maraquill", kit.clips[0].userId, true, null, null)
        session = PlaybackSession(player, analytics, kit.retrofit.create(GenService::class.java), users)
        player.addListener(PlayerEventListener(session))
        while (session.user.value == null) Thread.sleep(5)
        player.setMediaItems(kit.clips.take(3).map {
            val extras = Bundle().apply { putString("artistUserId", it.userId) }
            MediaItem.Builder().setMediaId(it.id).setUri(it.audioUrl)
                .setMediaMetadata(MediaMetadata.Builder().setExtras(extras).build()).build()
        })
        player.prepare()
    }

    @After
    fun tearDown() = kit.close()

    /** The calls since the last take once the player's events are out, SongStart (sent from a background thread) left out. */
    private fun take(): List<List<Any?>> = synchronized(calls) {
        shadowOf(Looper.getMainLooper()).idle()
        calls.filter { it != listOf("trackPlayback", ActionName.SongStart, null) }.also { calls.clear() }
    }

    @Test
    fun songSessionsCarryTheirCauseAndLastInterval() {
        val (a, b, c) = kit.clips.map { it.id }
        player.play()
        kit.idle(2000) { player.isPlaying }
        assertEquals(listOf(listOf("startSongSession", a, PlaybackCause.VANILLA, true)), take())

        kit.idle(500)
        val skippedAt = player.currentPosition
        player.seekToNextMediaItem()
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, skippedAt), PlaybackCause.SKIP_FORWARD),
            listOf("startSongSession", b, PlaybackCause.SKIP_FORWARD, true)), take())

        for (i in 0 until 10) { kit.idle(100); println("pos=${player.currentPosition} st=${player.playbackState} pl=${player.isPlaying} ${session.state.value}") }
        val restartedAt = player.currentPosition
        player.seekTo(0)
        println(calls)
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, restartedAt), PlaybackCause.SEEK_TO_START),
            listOf("startSongSession", b, PlaybackCause.SEEK_TO_START, true)), take())

        val duration = player.duration
        kit.idle(4000) { player.currentMediaItemIndex == 2 }
        assertEquals(listOf(
            listOf("trackSongSessionEnd", Interval(0, duration), PlaybackCause.AUTO_ADVANCE),
            listOf("startSongSession", c, PlaybackCause.AUTO_ADVANCE, true)), take())

        kit.idle(4000) { player.playbackState == 4 }
        assertEquals(listOf(listOf("trackPlayback", ActionName.SongEnd, Interval(0, duration))), take())

        // After the end, playing again starts a session without ending the one already ended.
        player.seekTo(0, 0)
        assertEquals(listOf(listOf("startSongSession", a, PlaybackCause.VANILLA, true)), take())
        kit.idle(1000)
        assertEquals(4, calls.size)
    }

    @Test
    fun pausesAndScrubsReportTheirIntervals() {
        player.play()
        kit.idle(2000) { player.isPlaying }
        kit.idle(300)
        take()
        player.pause()
        val pausedAt = player.currentPosition
        take()
        player.play()
        assertEquals(listOf(
            listOf("trackPlayback", ActionName.PauseSong, Interval(0, pausedAt)),
            listOf("trackPlayback", ActionName.PlaySong, null)), take())

        // At half speed a 2 s clip outlasts the 2 s debounce. Each seek of the scrub restarts it.
        player.setPlaybackSpeed(0.5f)
        val scrubFrom = player.currentPosition
        player.seekTo(1200)
        kit.idle(1000)
        player.seekTo(400)
        kit.idle(1900)
        assertTrue(session.state.value.isScrubbing)
        assertEquals(Interval(scrubFrom, 400), session.state.value.scrubBounds)
        assertEquals(listOf<Any>(), take())
        kit.idle(300)
        assertFalse(session.state.value.isScrubbing)
        assertEquals(400, session.state.value.continuousPlayStart)
        assertEquals(listOf(
            listOf("trackPlayback", ActionName.SeekProgressBarPauseSong, Interval(pausedAt, scrubFrom)),
            listOf("trackPlayback", ActionName.SeekProgressBarPlaySong, null)), take())
    }
    @Test
    fun dbg() {
        player.play()
        kit.idle(2000) { player.isPlaying }
        val t0 = System.nanoTime(); val f0 = android.os.SystemClock.uptimeMillis(); val p0 = player.currentPosition
        for (i in 0 until 10) { kit.idle(100) }
        println("real=${(System.nanoTime()-t0)/1000000} fake=${android.os.SystemClock.uptimeMillis()-f0} pos=${player.currentPosition - p0}")
    }
}
