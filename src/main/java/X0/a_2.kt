/*
 * Resolves a modifier's composed elements against the given composer through a shared internal
 * helper.
 */
package X0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shims.Internals

/** Composer.materializeModifier(modifier) under its short name. */
object a_2 {
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = Internals.materializeModifier(composer, modifier)
}
