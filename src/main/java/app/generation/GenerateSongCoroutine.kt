/*
 * Submits a song generation request built from the current UI state, after checking billing
 * limits. It first asks the captcha service whether a token is needed. It stops early with an
 * upsell or no-credits dialog when the user cannot generate. Success registers the returned clip
 * ids, emits an event and launches the delayed follow-up. Failures are recorded and passed to
 * handleError, and isSubmitting is cleared on every exit.
 */
package app.generation

import app.onboarding.screens.getCrashlytics
import app.events.BooleanEventValue
import com.calvazo.android.common_networking.extensions.parseErrorResponse
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

internal suspend fun CreateScreenViewModel.generateSongCoroutine() {
    try {
        // A null body or a null required field counts as not required, because only an explicit
        // true passes the comparison.
        val captchaResponse = captchaCheckService.checkCaptchaIsRequired(
            CheckCaptchaRequest("generation"),
        ).body()
            ?.required == true

        val state = uiState.value
        // True only when the subscription state exists and reports exactly zero free v4
        // generations; a null state gives false.
        val freeMobileV4GensRemaining =
            billingRepo.subscriptionState.value?.freeMobileV4GensRemaining == 0

        // Returning here still runs the finally block, so isSubmitting is reset even though no
        // request was sent.
        if (state.activeModel == "v4" && freeMobileV4GensRemaining && !billingRepo.isSubscribed()) {
            uiState.update { it.copy(showUpsellDialog = true) }
            return
        }

        val subscriptionInfo = billingRepo.subscriptionState.value
        // The v4 model skips this credit check and is limited only by the upsell check above.
        if (subscriptionInfo != null && subscriptionInfo.totalCreditsLeft == 0 && uiState.value.activeModel != "v4") {
            uiState.update { it.copy(showingNoCreditsRemainingDialog = true) }
            return
        }

        // Custom mode sends lyrics, title and style; otherwise the prompt is empty and only the
        // description is sent. An unmatched model name falls back to the default key.
        val response = generateService.generateApiRunGenerationV2(
            GenParamsSpec(
                prompt = if (state.isCustom) state.lyricsInput else "",
                modelVersionName = userSessionManager.modelsState.value.firstOrNull { model ->
                    model.name == uiState.value.activeModel
                }?.externalKey ?: "chirp-v3-5",
                title = state.takeIf { it.isCustom }?.titleInput,
                tags = state.takeIf { it.isCustom }?.styleInput,
                makeInstrumental = state.isInstrumental,
                gptDescriptionPrompt = state.takeIf { !it.isCustom }?.songDescriptionInput,
                generationType = GenParamsSpec.GenerationType.TEXT,
                // A captcha token is only fetched when the server requires one
                token = if (captchaResponse) {
                    captchaManager.fetchToken()
                } else {
                    null
                },
            ),
        )
        if (response.raw().isSuccessful) {
            // A missing body registers an empty id list but still emits the event and starts the
            // delay.
            val clipIds = response.body()?.clips?.map(Clip::id) ?: emptyList()
            songGenerationStateManager.addGeneratingClips(clipIds)
            events.emit(
                BooleanEventValue(response.raw().isSuccessful),
            )
            startPollingDelay()
        } else {
            val errorResponse = response.errorBody()?.let { it.parseErrorResponse() }
            handleError(errorResponse)
        }
    } catch (e: HttpException) {
        getCrashlytics().recordException(e)
        val errorResponse = e.parseErrorResponse()
        handleError(errorResponse)
        analyticsManager.trackGenerationFailed(errorResponse?.detail)
    } catch (e: Exception) {
        // Non-HTTP failures have no error body to parse, so handleError gets null.
        getCrashlytics().recordException(e)
        analyticsManager.trackGenerationFailed(e.message)
        handleError(null)
    } finally {
        isSubmitting.value = false
    }
}
