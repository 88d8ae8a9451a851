package app.playback

import A7.G0_2
import J7.g0_2
import Qb.e0_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.media3.exoplayer.ExoPlayer
import c3.G_2
import c3.I_2
import c3.J_2
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import j3.D_2
import java.util.Collections
import l4.o1_2
import app.model.LocalClipData

class MediaPlaybackController(
    private val context: Context,
    private val clipService: ClipsService,
    private val playlistService: PlaylistService,
    val exoPlayer: ExoPlayer
): MediaManager{
    /**
     * All mutations go through compare-and-set loops on this holder rather than direct assignment.
     */
    val state = e0_2.c(MediaPlayerState())

    init {
        val sessionToken = o1_2(context, ComponentName(context, PlaybackMediaLibraryService::class.java))
        val connectionHints = Bundle.EMPTY
        val controllerListener = l4.s_2()
        val applicationLooper = f3.y_2.q()
        val future = l4.w_2(applicationLooper)
        // A bitmap loader is only built when the session token's check allows it; otherwise none
        // is passed.
        val bitmapLoader = if (sessionToken.a.e()) Z1.b_2(h3.g_2(context), 22) else null
        val controller = l4.v_2(context, sessionToken, connectionHints, controllerListener, applicationLooper, future, bitmapLoader)
        f3.y_2.L(Handler(applicationLooper), l4.r_2(future, controller, 0))

        future.b({
            val mediaController = future.get()
            mediaController.addListener(MediaControllerListener(this))

            // The listener is attached before this null check, so a null controller reaching it
            // would fail first.
            if (mediaController != null){
                mediaController.play()
            }

        }, N7.t_2.INSTANCE)

    }

    fun hasStartedPlaying(): Boolean{
        return state.value.startedPlayingMusic
    }

    fun skipToNextClip(){
        // Wraps to the first clip after the last one; an empty queue also yields 0.
        val index: Int = if (state.value.nowPlayingClipIndex < state.value.localClipDataQueue.size -1){
            state.value.nowPlayingClipIndex + 1
        } else {
            0
        }


        playClipAt(index)
    }

    fun removeClip(clipId: String){
        val currentQueue = state.value.localClipDataQueue
        val indexOfRemovedItem = currentQueue.indexOfFirst { it.clipId == clipId }

        // -1 means the clip is absent, so the queue and the player stay untouched.
        if (indexOfRemovedItem == -1){
            // The clip is not in the queue, so there is nothing to remove
        } else {
            val updatedQueue = currentQueue.filterIndexed { index, _localClipData -> index != indexOfRemovedItem }

            // Removing the playing clip keeps its index, now the next clip, or wraps to 0 if it
            // was last. Example: queue of 3 playing 2, remove 2 gives 0. Removing an earlier clip
            // shifts the current index down by one.
            var newIndex: Int = if (indexOfRemovedItem == state.value.nowPlayingClipIndex){
                if (indexOfRemovedItem < updatedQueue.size){
                    indexOfRemovedItem
                } else {
                    0
                }
            } else {
                if (indexOfRemovedItem < state.value.nowPlayingClipIndex){
                    indexOfRemovedItem -1
                } else {
                    indexOfRemovedItem
                }
            }


            do {
                val currentState = state.value
            } while (!state.i(currentState, currentState.copy(localClipDataQueue = updatedQueue, nowPlayingClipIndex = newIndex)))

            (exoPlayer as G0_2).A0(indexOfRemovedItem)
        }

    }

    fun seekTo(playTimeStamp: Long){
        // Seeking is skipped while the duration is not yet positive.
        if ((exoPlayer as D_2).K() > 0){
            (exoPlayer as G0_2).B0((exoPlayer as D_2).H(), playTimeStamp, false)
        }
    }
    fun updateProgress(position: Long, duration: Long){
        // A zero duration yields NaN or infinity; no guard is applied here.
        val percent = (position.toFloat() / duration.toFloat())
        do {
            val currentState = state.value
        } while (!state.i(currentState, currentState.copy(playTimeStamp = position, percentageComplete = percent)))

    }
    fun playClipAt(index: Int): LocalClipData?{
        val currentState = state.value
        // Returns null without seeking when the index is already playing or out of range.
        if (currentState.nowPlayingClipIndex != index && index >= 0 && index < currentState.localClipDataQueue.size){
            currentState.localClipDataQueue.get(index).also { clip ->
                do {
                    val latestState = state.value
                } while (!state.i(latestState, latestState.copy(nowPlayingClipIndex = index)))

                (exoPlayer as G0_2).B0(index, 0L, false)
                return clip
            }
        }

        return null
    }
    fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData){
        context.startService(Intent(context, PlaybackMediaLibraryService::class.java))
        // -1 if the chosen song is not in the list; the seek below then receives that value.
        val startingIndex: Int = songList.indexOf(chosenSong)

        val mediaItems: List<G_2> = songList.map { song ->
            val clippingBuilder = c3.v_2()
            val drmBuilder = c3.y_2()
            val liveBuilder = c3.A_2()
            val mediaId = song.clipId
            val uri: Uri? = song.mediaUrl?.let { Uri.parse(it) }

            val metadataBuilder = I_2()
            metadataBuilder.q = true
            metadataBuilder.r = true
            metadataBuilder.b = song.artistName
            // Null or empty titles display as "Untitled".
            metadataBuilder.a = song.nowPlayingTitle.let {
                if (it.isNullOrEmpty()) {"Untitled"} else {it }
            }
            metadataBuilder.m = Uri.parse(song.albumImageUrl)
            metadataBuilder.H = Bundle().also { musicBundle ->
                musicBundle.putString("artistUserId", song.artistUserId)
            }
            val metadata: J_2 = J_2(metadataBuilder)

            // Asserts the DRM builder is consistent: a set e requires a set d.
            f3.b_2.g(drmBuilder.e == null || drmBuilder.d != null)
            val configuration = if (uri != null) {
                c3.C_2(
                    uri,
                    "video/dolby-vision",
                    if (drmBuilder.d != null) c3.z(drmBuilder) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    g0_2.e,
                    -9223372036854775807L
                )
            } else {
                // Songs without a media URL still get an item, with no playback configuration.
                null
            }

            G_2(mediaId, c3.x_2(clippingBuilder), configuration, c3.B_2(liveBuilder), metadata, c3.D_2.d)
        }

        val currentState = state.value
        // Same queue and index means no reload, only resuming playback.
        if (currentState.localClipDataQueue == songList && currentState.nowPlayingClipIndex == startingIndex){

            // we are already playing the song the user chose
            setPlayWhenReady(true)
        } else {
            // State is updated before the player is loaded, so listeners see the new queue first.
            do {
                val latestState = state.value
            } while (!state.i(latestState, latestState.copy(localClipDataQueue = songList, nowPlayingClipIndex = startingIndex, startedPlayingMusic = true, isPlaying = true)))
            (exoPlayer as D_2).f0(mediaItems)
            (exoPlayer as G0_2).B0(startingIndex, 0L, false)
            (exoPlayer as D_2).a()
            (exoPlayer as G0_2).f()
        }
    }

    fun setPlayWhenReady(value: Boolean){
        if (value){
            (exoPlayer as G0_2).f()
        } else {
            (exoPlayer as G0_2).c()
        }
    }
    /**
     * State is cleared first, then the player is stopped and its items released by these calls.
     */
    fun reset(){
        do {
            val currentState = state.value
        } while (!state.i(currentState, MediaPlayerState()))

        (exoPlayer as D_2).q1()
        (exoPlayer as G0_2).o0()

    }

    fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData){
        val currentQueue = state.value.localClipDataQueue
        // Every entry with the old clip's id is replaced, keeping its queue position.
        val updatedQueue = currentQueue.map { clip ->
            if (clip.clipId == oldLocalClipData.clipId){
                newLocalClipData
            } else {
                clip
            }
        }

        do {
            val currentState = state.value
        } while (!state.i(currentState, currentState.copy(localClipDataQueue = updatedQueue)))
    }
}
