package app.ui.compose

/** The screen's snackbar host and its bottom sheet state, under the names the song screens give them. */
typealias SongRepository = androidx.compose.material3.SnackbarHostState
typealias ConnectivityChecker = androidx.compose.material3.SheetState
