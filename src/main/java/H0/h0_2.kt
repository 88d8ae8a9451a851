package H0

/** ColorScheme under R8's short name, as compiled callers type it. */
typealias h0_2 = androidx.compose.material3.ColorScheme
