package app.home

class PlaybackSyncAction(
    private val viewModel: HomeViewModel,
) {
    /**
     * Only emits Sync for eventFlow collectors to act on.
     */
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(HomeViewModel.UiEvent.Sync)
    }
}
