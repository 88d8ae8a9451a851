package app.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.RevenueCatManager
import app.coroutine.BillingSubscriptionChecker
import app.lifecycle.LifecycleEventSink
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillingViewModel(
    val userSessionManager: SessionConfigRepository,
    val sunoBillingRepo: BillingSubscriptionChecker,
    val revenueCatManager: RevenueCatManager,
    lifecycleManager: LifecycleEventSink
) : ViewModel() {

    internal val uiState = MutableStateFlow(UiState())
    /**
     * No replay or buffer is set. An emit with no active collector is dropped, and with collectors
     * it waits until each one takes the value.
     */
    internal val events = MutableSharedFlow<BillingPlanAction>()

    init {
        // Loading starts as soon as the view model is built, before any lifecycle event arrives.
        loadUserAndOfferings()

        lifecycleManager.lifecycleEvents
            .flatMapLatest {
                when (it) {
                    Lifecycle.Event.ON_CREATE -> events
                    else -> emptyFlow()
                }
            }
            .catch { error ->
                uiState.update {
                    it.copy(
                        errorMessage = error.message
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This is called again after each purchase result to refresh status and offerings.
     */
    fun loadUserAndOfferings() {
        viewModelScope.launch {
            loadPurchaseInfo(this@BillingViewModel)
        }
    }

    fun clearError() {
        uiState.update { it.copy(hasError = false) }
    }

    internal fun setLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(
                isLoading = isLoading
            )
        }
    }
}
