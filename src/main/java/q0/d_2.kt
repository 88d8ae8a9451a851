package q0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) in compiled form (composer first, as R8 left it). */
object d_2 {
    @JvmStatic fun b(composer: Composer, modifier: Modifier) {
        val c: @Composable () -> Unit = { Spacer(modifier) }
        // A composable lambda is called with the composer and changed flags; 0 means nothing is
        // known to be unchanged.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
