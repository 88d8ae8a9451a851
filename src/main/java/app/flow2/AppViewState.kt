package app.flow2

/** AppViewModel's UI state under the name the logged-out route reads; visible while the app loads. */
typealias AppViewState = AppViewModel.UiState

/**
 * Visibility follows isLoading alone; a load error does not keep the overlay visible.
 */
val AppViewState.isVisible: Boolean get() = isLoading
