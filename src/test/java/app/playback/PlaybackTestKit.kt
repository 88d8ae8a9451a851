package app.playback

import android.media.AudioTimestamp
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_networking.remote.common.Clip
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import retrofit2.Retrofit
import stub.StubServer
import java.nio.ByteBuffer
import java.time.Duration

/** The stub backend, the player as the app's object graph builds it, and one artist's clips (2 s each). */
class PlaybackTestKit {
    val context = RuntimeEnvironment.getApplication()
    private val server = StubServer()
    /**
     * Retrofit needs the base URL to end in "/"; the port is whatever the stub server took when it
     * started.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.start()}/api/")
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
            .asConverterFactory("application/json".toMediaType()))
        .build()
    /**
     * Built with the same renderer factory, wake mode and settings as the app, so playback runs
     * through the app's own renderers.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setRenderersFactory(PlaybackRendererFactory(context).setExtensionRendererMode(1).setEnableDecoderFallback(true))
        .setWakeMode(2)
        .build()
        .apply { setAudioAttributes(AudioAttributes.DEFAULT, true) }
    /**
     * Fetched once, when the kit is built; a reply with no body or no clips throws here and the
     * kit is never made.
     */
    val clips: List<Clip> = runBlocking {
        retrofit.create(ProfilesService::class.java).getArtistProfile("maraquill", null, null).first().body()!!.clips!!
    }

    fun close() {
        player.release()
        server.stop()
    }

    /** Lets up to [ms] of (fake) time pass on the main looper, stopping early once [until] holds. */
    fun idle(ms: Long, until: () -> Boolean = { false }) {
        // ms / 10 steps of 10 ms, so a remainder is dropped: 25 gives 2 steps, 20 ms; [until] is
        // checked before each step.
        for (i in 0 until ms / 10) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Real sleep between steps gives work on other threads time to progress while fake
            // time moves.
            Thread.sleep(10)
        }
    }
}

/**
 * Robolectric's audio output takes and "plays" whatever it is given at once; this one plays at the
 * pace of Robolectric's clock and takes no more than its buffer holds, as a device does.
 */
@Implements(AudioTrack::class)
class TimedAudioTrack : ShadowAudioTrack() {
    /**
     * The shadowed track, read for its play state, sample rate and channel count.
     */
    @RealObject private lateinit var track: AudioTrack
    /**
     * Frames played by Robolectric's clock; [at] is the uptime of the last reading, 0 until the
     * first play.
     */
    private var played = 0L
    private var at = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        // Advances only while playing: 20 ms at 44100 Hz adds 20 * 44100 / 1000 = 882 frames;
        // multiplying first keeps the division exact enough.
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && at > 0) played += (now - at) * track.sampleRate / 1000
        // Stamped on every read, playing or not, so time spent paused is never counted after a
        // resume.
        at = now
        // Never past what the base shadow reports, which counts everything written, so playback
        // can't outrun the data.
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }

    private fun room(size: Int): Int {
        // Free frames: buffer size minus frames written but not yet played. Reading the position
        // here also advances it.
        val frames = native_get_buffer_size_frames() - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition())
        // Counts 2 bytes per sample: 100 free stereo frames allow 400 bytes; a full buffer gives
        // 0, so the write takes nothing.
        return minOf(size, maxOf(0, frames) * track.channelCount * 2)
    }

    /**
     * Writes are cut to the free room; the smaller count returned leaves the rest for the player's
     * next write.
     */
    @Implementation
    override fun native_write_byte(audioData: ByteArray, offset: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_byte(audioData, offset, room(size), format, blocking)

    @Implementation
    override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_native_bytes(buffer, position, room(size), format, blocking)

    /** No timestamps, so the player reads the position above. */
    @Implementation
    fun getTimestamp(timestamp: AudioTimestamp): Boolean = false

    @Implementation
    override fun play() {
        // Stamped after the base play, so time before playing is never counted as played.
        super.play()
        at = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun flush() {
        super.flush()
        // The timed count restarts from 0 with the flush.
        played = 0
    }
}
