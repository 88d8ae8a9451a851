package app.ui.compose

/** A bottom sheet's state, under the name compiled callers give it (names.md: SheetState). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias ConnectivityChecker = androidx.compose.material3.SheetState
