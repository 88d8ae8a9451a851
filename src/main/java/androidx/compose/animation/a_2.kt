/*
 * Shows AnimatedVisibility from loosely typed arguments and runs it inside the caller's
 * composition.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shims.cast

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) in compiled form; null slots take their defaults. */
object a_2 {
    @JvmStatic fun c(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
                     content: Any, composer: Composer, changed: Int, default: Int) {
        // The content arrives untyped and is cast to a composable with an AnimatedVisibilityScope
        // receiver.
        val body = content.cast<@Composable AnimatedVisibilityScope.() -> Unit>()
        // A null enter becomes fadeIn plus expandIn, and a null exit becomes shrinkOut plus
        // fadeOut.
        val c: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn() + expandIn(), exit ?: shrinkOut() + fadeOut(),
                label ?: "AnimatedVisibility", body)
        }
        // The lambda is invoked in the caller's composer with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
