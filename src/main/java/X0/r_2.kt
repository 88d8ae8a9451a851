package X0

import androidx.compose.ui.Modifier

/** Modifier under R8's name as a type. */
typealias r_2 = Modifier
