/*
 * Gives Modifier and Alignment alias names, exposes the empty Modifier and some Alignment
 * constants as JVM fields, and offers a static materialize that passes its composer and modifier
 * straight to X0.a_2.c.
 */
package uimodifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier and Alignment under the names callers use. */
typealias ModifierChain = Modifier
typealias AlignmentSpec = Alignment

object EmptyModifier {
    /**
     * The Modifier companion is itself the empty modifier chain.
     */
    @JvmField val instance: Modifier = Modifier
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = X0.a_2.c(composer, modifier)
}

object Alignments {
    @JvmField val topStart = Alignment.TopStart
    @JvmField val topCenter = Alignment.TopCenter
    @JvmField val center = Alignment.Center
    @JvmField val centerStart = Alignment.CenterStart
    @JvmField val centerEnd = Alignment.CenterEnd
    @JvmField val bottomCenter = Alignment.BottomCenter
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
}
