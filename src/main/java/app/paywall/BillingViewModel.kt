package app.paywall

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppLifecycleEvent
import app.revenuecat.RevenueCatManager
import app.coroutine.BillingSubscriptionChecker
import app.lifecycle.LifecycleEventSink
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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

        // The backend's answer and RevenueCat's offerings and customer info make up the screen.
        @Suppress("UNCHECKED_CAST")
        combine(
            sunoBillingRepo.subscriptionState, revenueCatManager.offerings, revenueCatManager.customerInfo,
            SubscriptionMerger(4, null) as suspend (SubscriptionInfoResponse?, Offerings?, CustomerInfo?) -> CombinedSunoBillingRevCatState
        ).onEach { UiStateUpdater(this)(it) }
            .catch { ExceptionLoggingCoroutine(this@BillingViewModel)(this, it) }
            .launchIn(viewModelScope)

        // Back in the foreground (after paying elsewhere), everything is loaded again.
        @Suppress("UNCHECKED_CAST")
        lifecycleManager.lifecycleEvents
            .onEach(ResultCollector(this, null) as suspend (AppLifecycleEvent) -> Unit)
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

    fun setLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(
                showOverlayLoading = isLoading
            )
        }
    }

    /** A plan card was picked: what happens depends on where the subscription is billed. */
    fun purchase(plan: MergedSunoBillingRevCatPlan) {
        viewModelScope.launch { emitPurchaseEvent(plan, this@BillingViewModel) }
    }

    /**
     * Runs while the screen shows: a Google Play plan goes to the store, a plan billed on the web
     * shows where to change it ([onStripePlanFound] for the plan the user has, else the web page).
     */
    suspend fun handleEvents(context: Context, onStripePlanFound: () -> Unit, onStripePlanRedirect: () -> Unit) {
        val purchases = PurchaseEventCollector(mutableStateOf(false), context, {}, this)
        events.collect { action ->
            if (action is OnStripePlanClicked) {
                if (action.plan?.level == uiState.value.currentPlan?.level) onStripePlanFound() else onStripePlanRedirect()
            } else {
                purchases.emit(action)
            }
        }
    }

    /** The cancel button shows how to cancel; the dialog closes here. */
    fun onActionClicked() {
        uiState.update { it.copy(cancelDialogDisplaying = true) }
    }

    fun dismissCancelDialog() {
        uiState.update { it.copy(cancelDialogDisplaying = false) }
    }
}
