package app.onboarding.welcome

/**
 * UI state for the playlist grid. The initial value is
 * `UiState(loading=true, loadingMore=false, content=[])`.
 */
data class UiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val content: List<Any?>,
)
