/*
 * Exposes animation-core helpers as static members that take arguments in defaulted-parameter
 * form, where a set mask bit means the library default replaces the passed value. AnimationSpecs
 * builds a float tween from such arguments. FloatAnimations runs the library's animateFloatAsState
 * inside a composable lambda cast to the (Composer, Int) shape, then returns the State that the
 * lambda captured.
 */
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** animation-core functions under the names callers use. */
object Easings {
    @JvmField val DEFAULT: Easing = FastOutSlowInEasing
}

/**
 * Example: mask 3 gives tween(300, 0, easing), whatever durationMillis and delayMillis hold. A
 * null easing falls back to FastOutSlowInEasing even when bit 4 is clear.
 */
object AnimationSpecs {
    /** tween$default(durationMillis, delayMillis, easing, mask). */
    @JvmStatic fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): AnimationSpec<Float> =
        tween(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0) FastOutSlowInEasing else easing ?: FastOutSlowInEasing)
}

object FloatAnimations {
    /** animateFloatAsState(target, spec, label) in compiled form (visibilityThreshold and finishedListener default). */
    @JvmStatic
    fun animateFloatAsState(target: Float, spec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, mask: Int): State<Float> {
        // Only the lambda below assigns this, during the call that follows it.
        var state: State<Float>? = null
        val c: @Composable () -> Unit = { state = animateFloatAsState(target, spec, label = label) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
        // The changed and mask parameters are never read, and the lambda is invoked with 0.
        return state!!
    }
}
