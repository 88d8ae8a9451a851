/*
 * Gives Compose UI's empty Modifier, modifier materialization and the companion alignments names
 * that callers can reach as fields and static methods. EmptyModifier and BaseModifier both hold
 * the Modifier companion. Every materialize entry point, including the Composer extension, hands
 * its composer and modifier to Internals.materializeModifier, so they all give the same result.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import shims.Internals

/** ui names callers use: the empty Modifier, materializeModifier and the companion alignments. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = Internals.materializeModifier(composer, modifier)
}

object Alignments {
    /**
     * Each alignment is named once in upper case and, for all but END, again in lower case, and
     * both fields hold the same Alignment constant.
     */
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val END: Alignment.Horizontal = Alignment.End
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
}

/** Composer.materializeModifier (internal to compose-ui) for Kotlin callers that import it by name. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = Internals.materializeModifier(this, modifier)

object BaseModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = Internals.materializeModifier(composer, modifier)
}
