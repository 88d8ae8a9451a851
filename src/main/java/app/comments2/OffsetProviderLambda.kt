/*
 * Computes a pixel offset from a bottom sheet's current position so content sits above the sheet's
 * top edge. requireOffset throws IllegalStateException if the sheet has no offset yet. The density
 * argument is not used.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as k2_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

@OptIn(ExperimentalMaterial3Api::class)
class OffsetProviderLambda(
    private val sheetState: k2_2,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return when (kind) {
            // Kind 0 lifts by the offset less 80 px and other kinds by the offset less 60 px. For
            // example, an offset of 500.7 truncates to 500, giving y = -420 for kind 0 and -440
            // otherwise.
            0 -> {
                val height = sheetState.requireOffset().toInt()
                IntOffset(x = 0, y = -height + 80)
            }
            else -> {
                val heightActionBar = sheetState.requireOffset().toInt()
                IntOffset(x = 0, y = -heightActionBar + 60)
            }
        }
    }
}
