/*
 * Supplies ExoPlayer's default renderer set, with the video renderer swapped for one configured
 * here. createRenderers first builds the custom MediaCodecVideoRenderer and then asks
 * DefaultRenderersFactory for its usual renderers. It replaces any MediaCodecVideoRenderer in that
 * array and keeps the other renderers in their original order.
 */
package app.playback

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

class PlaybackRendererFactory(private val context: Context) : DefaultRenderersFactory(context) {
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        // The stock selector is kept, so codec choice is the same as in the default renderer.
        val mediaCodecSelector = MediaCodecSelector.DEFAULT

        // Build a video renderer with custom parameters to replace the default one.
        val videoRendererBuilder = MediaCodecVideoRenderer.Builder(context)
        videoRendererBuilder.setMediaCodecSelector(mediaCodecSelector)
        // Allows 5000 ms for joining and turns on decoder fallback.
        videoRendererBuilder.setAllowedJoiningTimeMs(5000L)
        videoRendererBuilder.setEnableDecoderFallback(true)
        videoRendererBuilder.setEventHandler(eventHandler)
        videoRendererBuilder.setEventListener(videoRendererEventListener)
        // The event listener hears about dropped frames once 50 have built up, not after each
        // frame.
        videoRendererBuilder.setMaxDroppedFramesToNotify(MAX_DROPS_BEFORE_NOTIFY)
        val videoRenderer = videoRendererBuilder.build()

        // The same handler and listeners are passed through, so the stock audio, text and metadata
        // renderers report as usual.
        val intermediateRenderers = super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput)

        // Each MediaCodecVideoRenderer in the array maps to the single videoRenderer instance
        // built above.
        return intermediateRenderers.map { renderer ->
            if (renderer is MediaCodecVideoRenderer) {
                // Replace the default video renderer with the custom one.
                videoRenderer
            } else {
                renderer
            }
        }.toTypedArray()
    }



    companion object {
        private const val MAX_DROPS_BEFORE_NOTIFY = 50
    }
}
