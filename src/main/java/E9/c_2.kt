package E9

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shims.Internals

/** R8 parked app members here (owners add theirs). */
object c_2 {
    /** APP (create): a small loading spinner (compiled form; default bit 0 leaves out the modifier). */
    @JvmStatic
    fun d(modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // A null modifier means plain Modifier. That null check is all this does; the default mask
        // is never read.
        val ui: @Composable () -> Unit = { CircularProgressIndicator(modifier ?: Modifier) }
        // changed and default are ignored; the body runs with changed 0.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }

    /** MaterialTheme.typography in compiled form (names). */
    @JvmStatic fun u(composer: Composer): Typography = Internals.typography(composer)

    /** MaterialTheme.colorScheme in compiled form (names). */
    @JvmStatic fun t(composer: Composer): ColorScheme = Internals.colorScheme(composer)

    /** GridItemSpan(span) as its packed long (names). */
    @JvmStatic fun c(span: Int): Long = Internals.gridItemSpan(span)
}
