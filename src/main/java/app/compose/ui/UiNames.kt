/*
 * Exposes Compose UI alignments and the empty Modifier as fields, and hands modifier
 * materialization to shims.Internals, so compiled callers can reach them under plain names.
 */
package app.compose.ui

import androidx.compose.ui.Modifier
import shims.Internals

/** ui's alignments, modifier and materializeModifier under the names PlaylistScreenLambda uses. */
object Alignment {
    @JvmField val topStart = androidx.compose.ui.Alignment.TopStart
    @JvmField val center = androidx.compose.ui.Alignment.Center
    @JvmField val centerEnd = androidx.compose.ui.Alignment.CenterEnd
    @JvmField val bottomCenter = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val start = androidx.compose.ui.Alignment.Start
    @JvmField val centerVertically = androidx.compose.ui.Alignment.CenterVertically
}

object Alignment2 {
    /**
     * Passes the composer and modifier on unchanged and returns whatever Internals gives back.
     */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = Internals.materializeModifier(composer, modifier)
}

object ModifierRoot {
    @JvmField val instance: Modifier = Modifier
}
