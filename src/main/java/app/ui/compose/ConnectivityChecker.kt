package app.ui.compose

/** A screen's bottom sheet state, under the name the song screens give it. */
typealias ConnectivityChecker = androidx.compose.material3.SheetState
