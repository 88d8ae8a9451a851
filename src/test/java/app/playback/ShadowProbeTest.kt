package app.playback

import android.media.AudioFormat
import android.media.AudioTrack
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TimedAudioTrack::class])
class ShadowProbeTest {
    @Test
    fun probe() {
        val t = AudioTrack.Builder().setAudioFormat(AudioFormat.Builder().setSampleRate(8000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()).setBufferSizeInBytes(4000).build()
        println("shadow=" + Shadow.extract<Any>(t).javaClass + " head=" + t.playbackHeadPosition)
    }
}
