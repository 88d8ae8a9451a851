@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package B6

/** TopAppBarScrollBehavior under R8's short name, as compiled callers type it. */
typealias r_2 = androidx.compose.material3.TopAppBarScrollBehavior
