/*
 * Emits the ToggleOn event on the view model's event flow, called directly or launched as a
 * coroutine block whose scope is ignored.
 */
package app.home

class PlaybackStartAction(
    private val viewModel: HomeViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, continuation: kotlin.coroutines.Continuation<Unit>?) : this(viewModel)

    /** As a block launched in a scope. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventFlow.emit(HomeViewModel.UiEvent.ToggleOn)
    }
}
