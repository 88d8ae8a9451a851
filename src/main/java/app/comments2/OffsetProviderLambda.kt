package app.comments2

import H0.k2_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetProviderLambda(
    private val sheetState: k2_2,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return when (kind) {
            0 -> {
                val height = sheetState.b.f().toInt()
                IntOffset(x = 0, y = -height + 80)
            }
            else -> {
                val heightActionBar = sheetState.b.f().toInt()
                IntOffset(x = 0, y = -heightActionBar + 60)
            }
        }
    }
}
