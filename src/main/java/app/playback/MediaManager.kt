package app.playback

import app.model.LocalClipData
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's playback queue: what view models play, skip, seek and edit, and the services they
 * load clips and playlists with.
 */
interface MediaManager {
    /**
     * A MutableStateFlow, so any holder can both observe and write the player state.
     */
    val state: MutableStateFlow<MediaPlayerState>
    val clipsService: ClipsService
    val playlistService: PlaylistService

    fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData)
    fun playClipAt(index: Int): LocalClipData?
    fun removeClip(clipId: String)
    fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData)
    fun skipToNextClip()
    fun seekTo(playTimeStamp: Long)
    fun setPlayWhenReady(value: Boolean)
    fun reset()
}
