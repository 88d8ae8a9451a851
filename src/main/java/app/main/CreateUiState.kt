package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when onboarding completes: picks Home or Create for the user.
 */
class CreateUiState(
    private val viewModel: MainViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The choice is made in the view model; this only runs it in the launched coroutine.
        viewModel.chooseOnboardingPath()
    }
}
