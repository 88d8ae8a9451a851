package app.compose.unit

/** ui.unit's Density under the name PlaylistScreenLambda uses; toDp(px) gives the dp value as a plain float. */
typealias Density = androidx.compose.ui.unit.Density

/**
 * Integer pixels are divided by the density: 84 px at density 2.625 gives 32 dp.
 */
fun Density.toDp(px: Int): Float = px / density
