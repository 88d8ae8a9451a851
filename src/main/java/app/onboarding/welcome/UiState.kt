package app.onboarding.welcome

/**
 * UI state for the playlist grid. The initial value is
 * `UiState(loading=true, loadingMore=false, content=[])`.
 */
data class UiState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val content: List<Any?>,
) {
    companion object {
        /**
         * copy() for the Java callers: a set bit i of mask keeps field i (loading, loadingMore,
         * content) as it is in state.
         */
        @JvmStatic
        fun copy(state: UiState, loading: Boolean, loadingMore: Boolean, content: List<Any?>?, mask: Int) = UiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.loadingMore else loadingMore,
            if (mask and 4 != 0 || content == null) state.content else content,
        )
    }
}
