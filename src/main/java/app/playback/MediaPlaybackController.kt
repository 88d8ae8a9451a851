/*
 * Drives an ExoPlayer queue of clips and mirrors that queue in a MutableStateFlow of
 * MediaPlayerState that callers observe. Construction connects a MediaController to the playback
 * library service asynchronously, attaches PlayerEventListener2 and calls play once connected.
 * That listener writes index, playing and progress changes back through this class. Every state
 * write is a compareAndSet retry loop. removeClip and playSongList change the state first and then
 * the player, so the state's queue indices track the player's media item indices.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.LocalClipData

class MediaPlaybackController(
    private val context: Context,
    override val clipsService: ClipsService,
    override val playlistService: PlaylistService,
    val exoPlayer: ExoPlayer
): MediaManager{
    /**
     * Starts from the all-default MediaPlayerState, with an empty queue, index 0 and not playing.
     */
    override val state = MutableStateFlow(MediaPlayerState())

    init {
        val sessionToken = SessionToken(context, ComponentName(context, PlaybackMediaLibraryService::class.java))
        val connectionHints = Bundle.EMPTY
        val future = MediaController.Builder(context, sessionToken).setConnectionHints(connectionHints).buildAsync()

        future.addListener({
            // The listener runs only after the future completes, so get() does not block here; it
            // rethrows if the connection failed.
            val mediaController = future.get()
            mediaController.addListener(PlayerEventListener2(this))

            if (mediaController != null){
                mediaController.play()
            }

        }, MoreExecutors.directExecutor())

    }

    fun hasStartedPlaying(): Boolean{
        return state.value.startedPlayingMusic
    }

    override fun skipToNextClip(){
        // Wraps around. With 4 clips at index 3, 3 < 3 is false, so the next index is 0; at index
        // 1 it becomes 2. An empty queue also yields 0, which playClipAt rejects.
        val index: Int = if (state.value.nowPlayingClipIndex < state.value.localClipDataQueue.size -1){
            state.value.nowPlayingClipIndex + 1
        } else {
            0
        }


        playClipAt(index)
    }

    override fun removeClip(clipId: String){
        val currentQueue = state.value.localClipDataQueue
        // Only the first clip with a matching clipId is removed.
        val indexOfRemovedItem = currentQueue.indexOfFirst { it.clipId == clipId }

        if (indexOfRemovedItem == -1){
            // The clip is not in the queue, so there is nothing to remove
        } else {
            val updatedQueue = currentQueue.filterIndexed { index, _localClipData -> index != indexOfRemovedItem }

            // Example with queue [A,B,C,D] playing C at 2: removing B (1 < 2) gives 1, still C;
            // removing C gives 2, now D; removing D keeps 2. When D at 3 is playing and is
            // removed, 3 < 3 fails, so the index wraps to 0.
            var newIndex: Int = if (indexOfRemovedItem == state.value.nowPlayingClipIndex){
                if (indexOfRemovedItem < updatedQueue.size){
                    indexOfRemovedItem
                } else {
                    0
                }
            } else {
                if (indexOfRemovedItem < state.value.nowPlayingClipIndex){
                    state.value.nowPlayingClipIndex -1
                } else {
                    state.value.nowPlayingClipIndex
                }
            }


            do {
                val currentState = state.value
            } while (!state.compareAndSet(currentState, currentState.copy(localClipDataQueue = updatedQueue, nowPlayingClipIndex = newIndex)))

            // The same index as in the state queue, so the player drops the matching media item.
            exoPlayer.removeMediaItem(indexOfRemovedItem)
        }

    }

    override fun seekTo(playTimeStamp: Long){
        // Skips the seek while ExoPlayer reports no positive duration, such as the negative
        // C.TIME_UNSET for an unknown length. The seek stays within the current item.
        if (exoPlayer.duration > 0){
            exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, playTimeStamp)
        }
    }
    fun updateProgress(position: Long, duration: Long){
        // A fraction, not a percent: position 30000 of duration 120000 gives 0.25.
        val percent = (position.toFloat() / duration.toFloat())
        do {
            val currentState = state.value
        } while (!state.compareAndSet(currentState, currentState.copy(playTimeStamp = position, percentageComplete = percent)))

    }
    override fun playClipAt(index: Int): LocalClipData?{
        val currentState = state.value
        // Returns null and does nothing when the index is already playing or is out of range.
        // Otherwise the state index changes before the player seeks to the start of that item.
        if (currentState.nowPlayingClipIndex != index && index >= 0 && index < currentState.localClipDataQueue.size){
            currentState.localClipDataQueue.get(index).also { clip ->
                do {
                    val latestState = state.value
                } while (!state.compareAndSet(latestState, latestState.copy(nowPlayingClipIndex = index)))

                exoPlayer.seekTo(index, 0L)
                return clip
            }
        }

        return null
    }
    override fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData){
        context.startService(Intent(context, PlaybackMediaLibraryService::class.java))
        // indexOf matches chosenSong by equality; the result serves as both the state index and
        // the player's start item.
        val startingIndex: Int = songList.indexOf(chosenSong)

        val mediaItems: List<MediaItem> = songList.map { song ->
            val mediaId = song.clipId
            val uri: Uri? = song.mediaUrl?.let { Uri.parse(it) }

            val metadataBuilder = MediaMetadata.Builder()
            metadataBuilder.setIsBrowsable(true)
            metadataBuilder.setIsPlayable(true)
            metadataBuilder.setArtist(song.artistName)
            metadataBuilder.setTitle(song.nowPlayingTitle.let {
                // A null or empty title is shown as "Untitled".
                if (it.isNullOrEmpty()) {"Untitled"} else {it }
            })
            metadataBuilder.setArtworkUri(song.albumImageUrl?.let { Uri.parse(it) })
            metadataBuilder.setExtras(Bundle().also { musicBundle ->
                musicBundle.putString("artistUserId", song.artistUserId)
            })
            val metadata: MediaMetadata = metadataBuilder.build()

            MediaItem.Builder().setMediaId(mediaId).setUri(uri).setMimeType("video/dolby-vision").setMediaMetadata(metadata).build()
        }

        val currentState = state.value
        // List equality compares element by element, so an equal, newly built list counts as the
        // same queue. Then only playback resumes, and the player's items are kept.
        if (currentState.localClipDataQueue == songList && currentState.nowPlayingClipIndex == startingIndex){

            // we are already playing the song the user chose
            setPlayWhenReady(true)
        } else {
            do {
                val latestState = state.value
            } while (!state.compareAndSet(latestState, latestState.copy(localClipDataQueue = songList, nowPlayingClipIndex = startingIndex, startedPlayingMusic = true, isPlaying = true)))
            // The order matters: replace the items, position at the chosen index from time 0, then
            // prepare, then play.
            exoPlayer.setMediaItems(mediaItems)
            exoPlayer.seekTo(startingIndex, 0L)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun setPlayWhenReady(value: Boolean){
        if (value){
            exoPlayer.play()
        } else {
            exoPlayer.pause()
        }
    }
    override fun reset(){
        // The state returns to all defaults before the player stops and drops its items.
        do {
            val currentState = state.value
        } while (!state.compareAndSet(currentState, MediaPlayerState()))

        exoPlayer.stop()
        exoPlayer.clearMediaItems()

    }

    override fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData){
        val currentQueue = state.value.localClipDataQueue
        // Replaces every clip whose clipId matches. Only the state's queue changes; the player's
        // media items stay as they were.
        val updatedQueue = currentQueue.map { clip ->
            if (clip.clipId == oldLocalClipData.clipId){
                newLocalClipData
            } else {
                clip
            }
        }

        do {
            val currentState = state.value
        } while (!state.compareAndSet(currentState, currentState.copy(localClipDataQueue = updatedQueue)))
    }
}
