package app.playback

import android.content.Context
import android.os.Handler

class PlaybackRendererFactory(private val context: Context) : j3.m_2(context) {
    override fun a(
        eventHandler: Handler,
        videoRendererEventListener: j3.A_2,
        audioRendererEventListener: j3.A_2,
        textRendererOutput: j3.A_2,
        metadataRendererOutput: j3.A_2
    ): Array<j3.f_2> {
        // Built fresh per call, so each renderer set gets its own selector.
        val mediaCodecSelector = k3.d_2(23)

        // Build a video renderer with custom parameters to replace the default one.
        val videoRendererBuilder = z3.e_2(context)
        videoRendererBuilder.c = mediaCodecSelector
        // Sets builder field e to 5000 ms and f to true; the builder defines what they govern.
        videoRendererBuilder.e = 5000L
        videoRendererBuilder.f = true
        videoRendererBuilder.g = eventHandler
        videoRendererBuilder.h = videoRendererEventListener
        // Dropped-frame count that triggers a listener notification.
        videoRendererBuilder.i = MAX_DROPS_BEFORE_NOTIFY
        val videoRenderer = z3.g_2(videoRendererBuilder)

        // The default renderers are still built; only the video one is swapped below, keeping
        // order and the others intact.
        val intermediateRenderers = super.a(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput)

        return intermediateRenderers.map { renderer ->
            if (renderer is z3.g_2) {
                // Replace the default video renderer with the custom one.
                videoRenderer
            } else {
                // Non-video renderers pass through unchanged, so audio, text and metadata keep
                // defaults.
                renderer
            }
        }.toTypedArray()
    }



    companion object {
        private const val MAX_DROPS_BEFORE_NOTIFY = 50
    }
}
