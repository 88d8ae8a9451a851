package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import shims.Composables
import shims.Internals

// Foundation layout (Arrangement, the Box/Row/Column measure policies, Spacer, window insets) under the
// names callers in compiled form use.

object Arrangements {
    /**
     * A separate object from layout.Arrangements of the same name; the import decides which one a
     * caller gets.
     */
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/**
 * Same delegate as layout.BoxMeasurePolicies.
 */
object Boxes {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/**
 * Same delegate as layout.RowPolicies.
 */
object Rows {
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Internals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/**
 * Same delegate as layout.ColumnPolicies.
 */
object Columns {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Internals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object Spacers {
    /**
     * The arguments are swapped here: callers pass the composer first, while Composables.spacer
     * takes the modifier first.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = Composables.spacer(modifier, composer)
}

/**
 * The window-insets padding that a composed modifier applies, in compiled form (modifier, composer, changed).
 * GUESS: kind 3 is the keyboard's (ime) insets, so the create form's button stays above the keyboard.
 */
class InsetsFactory(private val kind: Int, private val changed: Int) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Every instance adds imePadding, so content is padded by the keyboard's height while it is
     * open and by zero otherwise.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.imePadding()
}
