/*
 * Keeps the account screen's state in a StateFlow and exposes one-off events through a SharedFlow.
 * At construction it starts four coroutines in viewModelScope: three collect subscription state,
 * the model list and a string preference, handing each value to an updater object tied to this
 * view model, and the fourth runs the account deletion flow. All of them are cancelled when the
 * view model is cleared. Deletion responses reach onAccountDeleted, which hands them to
 * AuthStateCoroutine.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.coroutine.BillingSubscriptionChecker
import app.playback.MediaManager
import app.prefs.PrefsDataStoreManager
import app.prefs.PrefsReadAction
import app.prefs.PrefsRepository
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.user.UserService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

class AccountViewModel(
    val authManager: AuthManager,
    val userService: UserService,
    val userSessionManager: SessionConfigRepository,
    val billingManager: BillingSubscriptionChecker,
    val mediaManager: MediaManager,
    val prefsDataStoreManager: PrefsDataStoreManager,
    val sunoAppDatabase: SunoAppDatabase
) : ViewModel() {
    /**
     * The screen starts with both loading flags set, an empty tier, no model and no credit amount.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isScreenLoading = true,
            subscriptionTier = "",
            currentModel = null,
            isCurrentModelLoading = true,
            isPro = false,
            activeModel = null,
            showUpsellDialog = false,
            currentCreditAmount = null
        )
    )

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has received it.
     */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /**
     * The getter returns the backing MutableStateFlow itself, so holders of uiState can also write
     * to it.
     */
    val uiState: MutableStateFlow<UiState>
    get() = _uiState

    /**
     * Each stream has its own catch with a distinct ErrorLogger index of 0, 1 or 2, so an error
     * ends only that stream's collection and leaves the other jobs running.
     */
    init {
        billingManager.subscriptionState.asStateFlow().onEach(SubscriptionUpdater(this, null) as suspend (Any?) -> Unit)
            .catch(ErrorLogger(this, null, 0))
            .launchIn(viewModelScope)

        userSessionManager.modelsState.asStateFlow().onEach(ModelListUpdater(this, null) as suspend (Any?) -> Unit)
            .catch(ErrorLogger(this, null, 1))
            .launchIn(viewModelScope)

        // The cast requires the injected preferences manager to also be a PrefsRepository;
        // otherwise construction throws ClassCastException.
        val prefsRepository = prefsDataStoreManager as PrefsRepository
        PrefsReadAction<String>(prefsRepository.prefsDataStore.data, prefsRepository, 3).onEach(
            StringUpdater(this, null) as suspend (Any?) -> Unit
        ).catch(ErrorLogger(this, null, 2))
            .launchIn(viewModelScope)

        viewModelScope.launch { deleteAccountFlow(this@AccountViewModel) }
    }

    /**
     * The backend's answer to the delete request: once it is done, the session ends.
     */
    suspend fun onAccountDeleted(response: Response<Unit>) = AuthStateCoroutine(this)(response)

    /**
     * update retries its copy against the latest value, so a concurrent change to other fields is
     * kept while only isPro is cleared.
     */
    fun resetUiState() {
        _uiState.update {
            it.copy(isPro = false)
        }
    }
}
