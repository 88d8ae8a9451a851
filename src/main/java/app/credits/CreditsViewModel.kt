/*
 * Keeps the credits screen state in a state flow, fills its pack list from the RevenueCat
 * manager's offerings and handles purchase outcomes. On creation it starts collecting the
 * offerings flow and then requests offerings from Purchases. A successful purchase launches
 * LoadBillingInfoJob to reload store and backend data.
 */
package app.credits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.BillingSubscriptionChecker
import app.playback.MediaManager
import app.revenuecat.RevenueCatCallback
import app.revenuecat.RevenueCatManager
import app.revenuecat.RevenueCatManagerImpl
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreditsViewModel(
    val revenueCatManager: RevenueCatManager,
    val mediaManager: MediaManager,
    val sunoBillingRepo: BillingSubscriptionChecker,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CreditsUiState(loading = false))
    /**
     * The mutable flow itself is exposed, so the screen writes the selected pack into it directly.
     */
    val uiState = _uiState

    init {

        // Any other RevenueCatManager implementation makes this cast throw, which fails
        // construction.
        val manager = revenueCatManager as RevenueCatManagerImpl

        manager.offerings.asSharedFlow()
            .onEach { offerings ->
                _uiState.update {
                    it.copy(
                        creditsPackages = offerings?.current?.availablePackages
                    )
                }
            }
            .catch {
                // After an error, catch ends the collection, so later offerings are no longer
                // applied.
                _uiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }
            .launchIn(viewModelScope)

        Purchases.sharedInstance.getOfferings(
            RevenueCatCallback(manager, 1)
        )

    }

    fun setLoading(loading: Boolean) {
        _uiState.update {
            it.copy(
                loading = loading
            )
        }
    }

    /** The store refused or the user backed out: the message shows in the snack bar. */
    fun onPurchaseError(message: String) {
        _uiState.update { it.copy(snackBarMessage = message) }
        setLoading(false)
    }

    /** Credits bought: offerings, customer info and the backend's credit count are loaded again. */
    fun onPurchaseSuccess(onPurchased: () -> Unit) {
        setLoading(false)
        viewModelScope.launch { LoadBillingInfoJob(this@CreditsViewModel)(this) }
        // This runs right away, because launch does not wait for the reload job to finish.
        onPurchased()
    }
}
