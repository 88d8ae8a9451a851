package q0

/** PaddingValues under R8's name, for Kotlin callers that keep `q0.X_2`. */
typealias X_2 = androidx.compose.foundation.layout.PaddingValues
