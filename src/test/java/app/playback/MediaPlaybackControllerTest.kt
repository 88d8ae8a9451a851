package app.playback

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import app.model.LocalClipData
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import constants.MediaType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPlaybackControllerTest {
    private val server = StubServer()
    private lateinit var player: ExoPlayer
    private lateinit var manager: MediaPlaybackController
    private lateinit var clips: List<LocalClipData>

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val service = ComponentName(context, PlaybackMediaLibraryService::class.java)
        shadowOf(context.packageManager).addServiceIfNotPresent(service)
        shadowOf(context.packageManager).addIntentFilterForService(service, IntentFilter(MediaLibraryService.SERVICE_INTERFACE))
        // The service needs the app's object graph; here the manager's controller is refused.
        shadowOf(context).declareActionUnbindable(MediaLibraryService.SERVICE_INTERFACE)
        val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.start()}/api/")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        // The player as the app builds it.
        player = ExoPlayer.Builder(context)
            .setRenderersFactory(PlaybackRendererFactory(context).setExtensionRendererMode(1).setEnableDecoderFallback(true))
            .setWakeMode(2).build()
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        manager = MediaPlaybackController(context, retrofit.create(ClipsService::class.java), retrofit.create(PlaylistService::class.java), player)
        player.addListener(PlayerEventListener2(manager))
        val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(retrofit.baseUrl().toString() + "profiles/maraquill").build()).execute().body!!.string()
        clips = json.decodeFromString<com.calvazo.android.common_networking.remote.profiles.GetArtistProfileResponseEntity>(body).clips!!.map {
            LocalClipData(it.id, MediaType.AUDIO, it.audioUrl!!, it.displayName, it.userId, it.handle, it.avatarImageUrl,
                it.title, it.imageLargeUrl, reaction = null, prompt = null, gptPrompt = null, tags = null, status = it.status,
                commentCount = null, upvoteCount = null)
        }
    }

    @After
    fun tearDown() {
        player.release()
        server.stop()
    }

    private fun idle(ms: Long) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }

    @Test
    fun playsQueue() {
        manager.playSongList(clips, clips[1])
        idle(1000)
        println("state=${player.playbackState} playing=${player.isPlaying} idx=${player.currentMediaItemIndex} pos=${player.currentPosition} dur=${player.duration} err=${player.playerError}")
        println(manager.state.value.copy(localClipDataQueue = emptyList()))
        idle(3000)
        println("state=${player.playbackState} playing=${player.isPlaying} idx=${player.currentMediaItemIndex} pos=${player.currentPosition} dur=${player.duration} err=${player.playerError}")
        println(manager.state.value.copy(localClipDataQueue = emptyList()))
    }
}
