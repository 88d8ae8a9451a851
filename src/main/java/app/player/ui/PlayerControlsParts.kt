package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// The pieces the full-screen player controls (PlayerControlsLambda) take by name.

/** Constraint blocks of the controls that name no other element. */
object StaticConstraints {
    /** The tap bar along the start edge. */
    @JvmField val firstBar: (ConstrainScope) -> Unit = { it.start.linkTo(it.parent.start) }

    /** The tap bar along the end edge. */
    @JvmField val secondBar: (ConstrainScope) -> Unit = { it.end.linkTo(it.parent.end) }

    /** The dismiss button, top start. */
    @JvmField val dismissButton: (ConstrainScope) -> Unit = {
        it.top.linkTo(it.parent.top, 16.dp)
        it.start.linkTo(it.parent.start, 16.dp)
    }

    /** The next button, bottom end. */
    @JvmField val iconButton: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom, 24.dp)
        it.end.linkTo(it.parent.end, 8.dp)
    }
}

/** What a long press on each tap bar does: nothing. */
object BarTapActions {
    /**
     * Empty callbacks held in fields, so the same instances are handed over on every composition.
     */
    @JvmField val first: () -> Unit = {}
    @JvmField val second: () -> Unit = {}
}

/** The controls' fixed composable pieces: the next button's icon and the slider's thumb and track. */
@OptIn(ExperimentalMaterial3Api::class)
object PlayerControlsSingletons {
    /**
     * A shared instance: always the next icon, in white.
     */
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.SkipNext, contentDescription = "Next", tint = Color.White) }

    /**
     * A plain 12 dp white dot instead of the default thumb.
     */
    private val thumb: @Composable (SliderState) -> Unit = {
        Box(Modifier.size(12.dp).background(Color.White, CircleShape))
    }

    /**
     * With no gap at the thumb and no stop indicator, the track is one line: white up to the
     * thumb, 30% white after it.
     */
    private val track: @Composable (SliderState) -> Unit = {
        SliderDefaults.Track(
            sliderState = it,
            colors = SliderDefaults.colors(activeTrackColor = Color.White, inactiveTrackColor = Color.White.copy(alpha = 0.3f)),
            thumbTrackGapSize = 0.dp,
            drawStopIndicator = null
        )
    }

    // Held untyped: SliderState is experimental, and the slider takes them as they come
    @JvmField val sliderThumb: Any = thumb
    @JvmField val sliderTrack: Any = track
}

/** While the slider is dragged, the shown progress follows it ([kind] tells the call sites apart). */
class SeekHandler(private val kind: Int, private val onSeek: (Float) -> Unit, private val progress: MutableFloatState) : (Float) -> Unit {
    /**
     * Only the shown progress follows the drag. onSeek is not called and kind is not read here.
     */
    override fun invoke(value: Float) {
        progress.floatValue = value
    }
}

/** The banner over the controls: its text, when there is one. */
class BannerContent(private val text: String?, private val modifier: Modifier) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A null text still composes an empty Text. The animation scope is not used.
        val content: @Composable () -> Unit = { Text(text ?: "", modifier = modifier, color = Color.White) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
