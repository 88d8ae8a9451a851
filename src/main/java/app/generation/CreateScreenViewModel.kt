/*
 * A view model drives the song creation screen with one MutableStateFlow of UiState that holds
 * form inputs, the active model, remaining credits and dialog flags. Every method changes that
 * state through update with copy. Construction starts collectors in viewModelScope for
 * subscription info, active-model selection and a submit-flag reset, and it requests recommended
 * styles. onGenerateClicked builds a GenerateRequest from the current state and sends it. On
 * failure, handleError raises one dialog flag; on success, it stores credits, logs analytics and
 * hands clip ids to the song generation store. The dismiss, clear and reset methods each lower
 * specific dialog flags.
 */
package app.generation

import analytics.AnalyticsManager
import app.coroutine.BillingSubscriptionChecker
import app.events.BooleanEvent
import app.hcaptcha.CaptchaManager
import app.playback.SongGenerationStore
import app.prefs.PrefsDataStoreManager
import app.usage.UsageGate
import coroutine.state.SessionConfigRepository
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.calvazo.android.common_networking.extensions.ErrorResponse
import com.calvazo.android.common_networking.extensions.parseErrorResponse
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.generate.GenerateRequest
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesRequest
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * savedStateHandle is a plain constructor parameter, used only while init runs, and is not kept as
 * a property.
 */
class CreateScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val generateService: GenerateService,
    val captchaCheckService: CaptchaCheckService,
    private val recommendStylesService: RecommendStylesService,
    val appReviewManager: UsageGate,
    val userSessionManager: SessionConfigRepository,
    val songGenerationStateManager: SongGenerationStore,
    val billingRepo: BillingSubscriptionChecker,
    val prefsDataStoreManager: PrefsDataStoreManager,
    val captchaManager: CaptchaManager,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * This property is declared above init, and Kotlin runs property initializers and init blocks
     * in text order, so the state exists before init reads and updates it. activeModel starts as
     * the first session model's name, or "v3.5" when that list is empty. The two seed tags are
     * what loadRecommendedStyles sends first.
     */
    val uiState = MutableStateFlow(
        UiState(
            lyricGenerationLoading = false,
            isCustom = false,
            isInstrumental = false,
            lyricsInput = "",
            styleInput = "",
            titleInput = "",
            songDescriptionInput = "",
            songsRemaining = null,
            activeModel = userSessionManager.modelsState.value.firstOrNull()?.name
                ?: "v3.5",
            showUpsellDialog = false,
            showOutOfV4CreditsDialog = false,
            subscriptionInfo = null,
            showingNoCreditsRemainingDialog = false,
            showingTooManyJobsDialog = false,
            showingInternalErrorDialog = false,
            recommendStyles = listOf("male vocals", "female vocals")
        )
    )
    /**
     * Every preferences emission sets this back to false; see the collector at the end of init.
     */
    val isSubmitting = MutableStateFlow(false)

    /**
     * The server detail is mapped to exactly one dialog flag by exact string match, so case and
     * the trailing period matter. A null response, a null detail or any other text shows the
     * internal error dialog. This method only raises flags, and the dismiss and clear methods
     * lower them.
     */
    fun handleError(response: ErrorResponse?) {
        when {
            response?.detail == "Too many running jobs." -> {
                uiState.update {
                    it.copy(
                        showingTooManyJobsDialog = true,
                    )
                }
            }

            response?.detail == "Insufficient credits." -> {
                uiState.update {
                    it.copy(
                        showingNoCreditsRemainingDialog = true,
                    )
                }
            }

            else -> {
                uiState.update {
                    it.copy(
                        showingInternalErrorDialog = true,
                    )
                }
            }
        }
    }

    init {
        val destination =
            savedStateHandle.toRoute<NavDestination.Create.CreateScreenModeSelectionDestination>()

        // This call runs after uiState is initialized, so the first request carries the two seed
        // tags.
        loadRecommendedStyles()
        // subscriptionState is a StateFlow, so this collect never completes and keeps copying each
        // emission into uiState until viewModelScope is cancelled.
        viewModelScope.launch {
            billingRepo.subscriptionState.collect { subscriptionInfo ->
                uiState.update { it.copy(subscriptionInfo = subscriptionInfo) }
            }
        }

        // Each emission from either subscription state or preferences copies the saved model's
        // name into activeModel, or the first session model's when the saved one is not offered.
        combine(
            billingRepo.subscriptionState.asStateFlow(),
            prefsDataStoreManager.preferencesFlow,
        ) { userCreditsInfo, prefs ->
            userCreditsInfo to prefs
        }.onEach { (_, selected) ->
            val model = userSessionManager.modelsState.value.let { models -> models.firstOrNull { it.name == selected } ?: models.firstOrNull() }
            // For example, with models [v4, v3.5] and a selection matching neither name, the first
            // model, v4, is picked; an empty model list leaves model null.
            Log.d("UpdateModelUserSessionManager", "Model updated: ${model?.name}")
            // A null model falls back to the same "v3.5" default that the initial state uses.
            uiState.update { state ->
                state.copy(
                    activeModel = model?.name ?: "v3.5"
                )
            }
        }.catch { throwable ->
            Log.e("UpdateModelUserSessionManager", "Error updating model: $throwable")
        }.launchIn(viewModelScope)

        // This collector runs independently of the combine above, so isSubmitting resets even when
        // model selection fails and is caught.
        prefsDataStoreManager.preferencesFlow
            .onEach {
                isSubmitting.value = false
            }.catch { throwable ->
                Log.e("UpdateModelUserSessionManager", "Error reading preferences: $throwable")
            }.launchIn(viewModelScope)
    }

    /**
     * A default MutableSharedFlow has no replay, so values emitted while nothing collects are not
     * delivered later.
     */
    val events = MutableSharedFlow<BooleanEvent>()

    /**
     * Only the internal error flag is lowered; the other dialog flags keep their values.
     */
    fun dismissInternalErrorDialog() {
        uiState.update {
            it.copy(
                showingInternalErrorDialog = false
            )
        }
    }

    /**
     * Lyrics are always sent as the prompt. In custom mode, the style and title fields are sent.
     * Otherwise, the song description goes in tags and the title is null; for example, isCustom
     * false with description "calm piano" gives tags "calm piano" and title null.
     */
    fun onGenerateClicked() {
        viewModelScope.launch() {
            val isInstrumental = uiState.value.isInstrumental
            uiState.update {
                it.copy(
                    lyricGenerationLoading = true
                )
            }
            val requestLyricsInput: String? = uiState.value.lyricsInput
            val requestStyleInput: String? = if (uiState.value.isCustom) {
                uiState.value.styleInput
            } else {
                uiState.value.songDescriptionInput
            }
            val requestTitleInput: String? =
                if (uiState.value.isCustom) uiState.value.titleInput else null

            Log.d("ItemViewModel", "onSearchSubmitted: $requestTitleInput")

            // CancellationException is rethrown so that cancelling viewModelScope still stops this
            // coroutine. Any other exception becomes a null response, which reaches handleError
            // with null and shows the internal error dialog.
            val response = try {
                generateService.generateSong(
                    GenerateRequest(
                        prompt = requestLyricsInput,
                        tags = requestStyleInput,
                        title = requestTitleInput,
                        make_instrumental = isInstrumental,
                        continue_clip_id = null,
                        continue_at = null,
                        mv = uiState.value.activeModel,
                        user = userSessionManager.modelsState.value.firstOrNull()?.name,
                        project_id = null
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("ViewModel", "Generate request failed: $e")
                null
            }
            val result = response?.body()
            // A failed request, an unsuccessful status or a non-null detail marks an error; the
            // loading flag is cleared before returning, and an error body's detail picks the dialog.
            if (response?.isSuccessful != true || result?.detail != null) {
                uiState.update { it.copy(lyricGenerationLoading = false) }
                handleError(if (result?.detail != null) ErrorResponse(result.detail) else response?.errorBody()?.parseErrorResponse())
                return@launch
            }

            Log.d("ViewModel", "API response: $result")

            // When the response meta carries no credit count, songsRemaining keeps its previous
            // value instead of becoming null.
            uiState.update {
                it.copy(
                    lyricGenerationLoading = false,
                    songsRemaining = result?.meta?.api_credits_left?.toInt()
                        ?: uiState.value.songsRemaining
                )
            }

            // Analytics are recorded only after a successful response with no detail.
            analyticsManager.trackGenerationStarted(
                lyricsInput = requestLyricsInput,
                styleInput = requestStyleInput,
            )

            // Clips without an id are dropped; if none remain, the generation store is left
            // unchanged.
            val uuids = result?.clips?.mapNotNull { it.id }

            if (uuids.isNullOrEmpty()) {
                println("No UUIDs found in the response clips.")
            } else {
                Log.d("ViewModel", "Generated song UUIDs: $uuids")

                // The ids reach the shared store tagged as a GENERATE result.
                songGenerationStateManager.setSongGenerationState(
                    GeneratedSong(
                        type = GeneratedSongType.GENERATE,
                        uuids = uuids
                    )
                )
            }
        }
    }

    /**
     * The description is sent as tags only when isCustom is false.
     */
    fun setDescription(descriptionText: String) {
        uiState.update { it.copy(songDescriptionInput = descriptionText) }
    }

    /**
     * The style is sent as tags only when isCustom is true.
     */
    fun setStyle(styleText: String) {
        uiState.update { it.copy(styleInput = styleText) }
    }

    /**
     * Only the too-many-jobs flag is cleared; the internal error and no-credits flags have their
     * own reset methods.
     */
    fun clearErrors() {
        uiState.update {
            it.copy(
                showingTooManyJobsDialog = false
            )
        }
    }

    fun clearDialogs() {
        uiState.update {
            it.copy(
                showUpsellDialog = false,
                showOutOfV4CreditsDialog = false
            )
        }
    }
    /**
     * Closes the no-credits dialog, the one flag neither clearErrors nor clearDialogs resets.
     */
    fun resetState() {
        uiState.update { it.copy(showingNoCreditsRemainingDialog = false) }
    }

    /**
     * The current recommendStyles are sent as currentTags. A successful response replaces them
     * with the server list, or keeps the sent tags when the body or its list is null. Unsuccessful
     * responses change nothing, and flow errors are only logged. Each call starts another
     * collector in viewModelScope.
     */
    fun loadRecommendedStyles() {
        val tagsInput: List<String> = uiState.value.recommendStyles
        val request = RecommendStylesRequest(
            currentTags = tagsInput
        )
        recommendStylesService
            .refreshRecommendStyles(request)
            .onEach { response ->
                if (response.isSuccessful) {
                    uiState.update {
                        it.copy(
                            recommendStyles = response.body()?.recommendStyles ?: tagsInput
                        )
                    }
                }
            }.catch { error ->
                Log.e("TAG", "loadRecommendedStyles: $error")
            }.launchIn(viewModelScope)
    }

}
