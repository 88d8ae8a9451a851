package X0

import androidx.compose.ui.Modifier

/** Modifier under its short name: b = the empty Modifier (Modifier.Companion). */
object o_2 {
    /**
     * Chaining from b starts an empty modifier chain.
     */
    @JvmField val b: Modifier = Modifier
}
