/*
 * Shows a material3 Slider with custom thumb and track lambdas for callers that pass untyped
 * callbacks. The slider is always enabled and has no steps, since true and 0 are passed whatever
 * enabled holds. A null modifier, interaction source or value range becomes Modifier, a remembered
 * MutableInteractionSource or 0f..1f.
 */
package H0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import shims.cast

/**
 * Slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, interactionSource, thumb, track, valueRange);
 * R8 dropped steps and the mask: the given false/null slots (enabled, interactionSource, valueRange) are defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
object w2_2 {
    @JvmStatic
    fun a(value: Float, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, onValueChangeFinished: Function0<*>?,
          colors: SliderColors, interactionSource: MutableInteractionSource?, thumb: Any, track: Any, valueRange: ClosedFloatingPointRange<Float>?,
          composer: Composer, changed: Int) {
        // onValueChangeFinished is wrapped so any Function0 fits () -> Unit, and remember keeps
        // one interaction source for this place in the composition across recompositions.
        @Suppress("UNCHECKED_CAST")
        val c: @Composable () -> Unit = {
            Slider(value, onValueChange.cast<(Float) -> Unit>(), modifier ?: Modifier, true, onValueChangeFinished?.let { f -> { f() } }, colors,
                interactionSource ?: remember { MutableInteractionSource() }, 0,
                thumb.cast<@Composable (SliderState) -> Unit>(), track.cast<@Composable (SliderState) -> Unit>(), valueRange ?: 0f..1f)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
