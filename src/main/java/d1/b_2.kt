package d1

/** Offset under its short name (a tap's position, boxed). */
typealias b_2 = androidx.compose.ui.geometry.Offset
