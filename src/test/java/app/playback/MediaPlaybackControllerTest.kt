/*
 * Checks MediaPlaybackController against a real player from PlaybackTestKit, with TimedAudioTrack
 * shadowing audio output so that playback time advances. The controller and the player are wired
 * both ways: the controller sends commands to the player, and PlayerEventListener2 feeds the
 * player's events back into the controller's state. Each queue check compares the controller's
 * queue and index with the player's media items and index, so both sides must agree once the main
 * looper has run.
 */
package app.playback

import android.content.ComponentName
import android.os.Looper
import app.model.LocalClipData
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import constants.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TimedAudioTrack::class])
class MediaPlaybackControllerTest {
    private val kit = PlaybackTestKit()
    private val player = kit.player
    private val manager: MediaPlaybackController
    private val clips: List<LocalClipData>

    init {
        // The service's controller is refused here, as the service takes its objects from the app's object graph.
        shadowOf(kit.context).declareComponentUnbindable(ComponentName(kit.context, PlaybackMediaLibraryService::class.java))
        manager = MediaPlaybackController(kit.context, kit.retrofit.create(ClipsService::class.java),
            kit.retrofit.create(PlaylistService::class.java), player)
        player.addListener(PlayerEventListener2(manager))
        // The first three stub clips become LocalClipData with the optional fields left null; they
        // are the a, b and c of the tests.
        clips = kit.clips.take(3).map {
            LocalClipData(it.id, MediaType.AUDIO, it.audioUrl!!, it.displayName, it.userId, it.handle, it.avatarImageUrl,
                it.title, it.imageLargeUrl, reaction = null, prompt = null, gptPrompt = null, tags = null,
                status = it.status, commentCount = null, upvoteCount = null)
        }
    }

    @After
    fun tearDown() = kit.close()

    /** The manager's queue and index, and the player's, once the player's events are out. */
    private fun assertQueue(ids: List<String>, index: Int) {
        // Idles first so that events posted by the player have updated the controller's state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ids, manager.state.value.localClipDataQueue.map { it.clipId })
        assertEquals(index, manager.state.value.nowPlayingClipIndex)
        assertEquals(ids, List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
        assertEquals(index, player.currentMediaItemIndex)
    }

    @Test
    fun playsPausesSeeksAndSkipsTheQueue() {
        val (a, b, c) = clips
        // Starting at b keeps the whole list and sets index 1.
        manager.playSongList(clips, b)
        assertQueue(listOf(a, b, c).map { it.clipId }, 1)
        kit.idle(2000) { player.isPlaying }
        assertTrue(manager.state.value.isPlaying)
        assertEquals(b.nowPlayingTitle, player.mediaMetadata.title)

        manager.setPlayWhenReady(false)
        kit.idle(100)
        assertFalse(player.isPlaying)
        assertFalse(manager.state.value.isPlaying)

        manager.seekTo(1000)
        kit.idle(100)
        assertEquals(1000, player.currentPosition)
        assertEquals(1000, manager.state.value.playTimeStamp)
        // 1000 ms into the kit's 2000 ms clips gives 0.5.
        assertEquals(0.5f, manager.state.value.percentageComplete)

        manager.skipToNextClip()
        assertQueue(clips.map { it.clipId }, 2)
        // Next at the end of the queue starts it over.
        manager.skipToNextClip()
        assertQueue(clips.map { it.clipId }, 0)
        // Wrapping to the start also resets the position to 0.
        assertEquals(0, player.currentPosition)

        manager.setPlayWhenReady(true)
        kit.idle(2000) { player.isPlaying }
        assertTrue(manager.state.value.isPlaying)

        // reset empties both queues, leaves index 0 and clears startedPlayingMusic.
        manager.reset()
        assertQueue(emptyList(), 0)
        assertFalse(manager.state.value.startedPlayingMusic)
    }

    @Test
    fun removingAndReplacingKeepsThePlayingClip() {
        val (a, b, c) = clips
        manager.playSongList(clips, b)
        // Removing a clip after the playing one keeps its index; removing one before it shifts the
        // index down by one.
        manager.removeClip(c.clipId)
        assertQueue(listOf(a.clipId, b.clipId), 1)
        manager.removeClip(a.clipId)
        assertQueue(listOf(b.clipId), 0)

        // The playing clip's place goes to the next one, or to the first when it was last.
        manager.playSongList(clips, b)
        manager.removeClip(b.clipId)
        assertQueue(listOf(a.clipId, c.clipId), 1)
        manager.removeClip(c.clipId)
        assertQueue(listOf(a.clipId), 0)
        // An unknown id changes nothing.
        manager.removeClip("none")
        assertQueue(listOf(a.clipId), 0)

        val renamed = a.copy(nowPlayingTitle = "Renamed")
        // The replacement takes the old entry's place without changing the queue's length.
        manager.replaceClip(a, renamed)
        assertEquals(listOf(renamed), manager.state.value.localClipDataQueue)
        assertNull(manager.playClipAt(0))
        assertNull(manager.playClipAt(1))
    }
}
