package app.home

class PlaybackStartAction(
    private val viewModel: HomeViewModel,
) {
    /**
     * Only emits ToggleOn; the collector of eventFlow starts playback.
     */
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(HomeViewModel.UiEvent.ToggleOn)
    }
}
