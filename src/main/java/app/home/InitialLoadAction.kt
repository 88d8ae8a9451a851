/*
 * Records the v4 dialog as dismissed in preferences, then hides it in the view model's UI state.
 */
package app.home

import kotlinx.coroutines.flow.update

class InitialLoadAction(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.prefsDataStoreManager.markV4DialogDismissed()
        viewModel.uiState.update {
            it.copy(
                showingV4Dialog = false,
            )
        }
    }
}
