/*
 * Loads billing, customer and credit data for the plan screen, then keeps the view model's uiState
 * in step with it. load raises the loading flag, reads the session user, asks the billing and
 * credits repositories to refresh, and registers the user. It then starts a collector in
 * viewModelScope that maps every combined update through toUiState.
 */
package app.paywall

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PlanLoader(private val viewModel: BillingViewModel) {

    /**
     * launchIn does not suspend, so load returns right after the last fetchOfferings call. Each
     * call starts another collector that runs until viewModelScope is cancelled.
     */
    suspend fun load() {
        viewModel.uiState.update { it.copy(loadingDialog = true) }

        val currentUser = viewModel.userSessionManager.fetchSessionConfiguration()
        val userId = currentUser?.id

        viewModel.billingRepo.fetchOfferings()
        viewModel.billingRepo.fetchCustomerInfo()
        viewModel.creditsRepo.refreshCredits()

        viewModel.billingRepo.loadUserAndOfferings(userId ?: "")

        // Rebuild the screen state whenever credits, offerings or customer info change
        combine(
            viewModel.creditsRepo.credits,
            viewModel.billingRepo.offerings,
            viewModel.billingRepo.customerInfo,
        ) { credits, offerings, customerInfo -> Triple(credits, offerings, customerInfo) }
            .map { (credits, offerings, customerInfo) -> viewModel.toUiState(credits, offerings, customerInfo) }
            .onEach { state -> viewModel.uiState.value = state }
            .launchIn(viewModel.viewModelScope)

        viewModel.billingRepo.fetchOfferings()
    }
}
