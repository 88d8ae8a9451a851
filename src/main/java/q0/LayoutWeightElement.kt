package q0

import androidx.compose.ui.Modifier
import shims.Internals

/** Modifier.weight(weight, fill) as compiled code builds it (the element class is internal to Kotlin). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = Internals.layoutWeight(weight, fill)
