package Z1

import androidx.constraintlayout.compose.Dimension
import shims.Internals

/** DimensionDescription(value, symbol) as R8 left the constructor call: `o_2(null, "spread")` = Dimension.fillToConstraints. */
fun o_2(value: Any?, symbol: String): Dimension = Internals.dimension(symbol)
