package app.generation

import app.onboarding.screens.getCrashlytics
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

/**
 * Checks the captcha requirement first, then the upsell and credit gates, before any generation
 * request is sent.
 */
internal suspend fun CreateScreenViewModel.generateSongCoroutine() {
    try {
        val captchaResponse = captchaCheckService.checkCaptchaIsRequired(
            CheckCaptchaRequest("generation"),
        ).b
            ?.required == true

        val state = uiState.value
        // True only when info exists and exactly zero free v4 generations remain; a null
        // subscription info never blocks.
        val freeMobileV4GensRemaining =
            billingRepo.subscriptionInfo.value?.freeMobileV4GensRemaining == 0

        if (state.activeModel == "v4" && freeMobileV4GensRemaining && !billingRepo.isSubscribed()) {
            uiState.update { it.copy(showUpsellDialog = true) }
            return
        }

        val subscriptionInfo = billingRepo.subscriptionInfo.value
        // The out-of-credits gate skips v4, which is covered by the free-generation gate above.
        if (subscriptionInfo != null && subscriptionInfo.totalCreditsLeft == 0 && uiState.value.activeModel != "v4") {
            uiState.update { it.copy(showOutOfCreditsDialog = true) }
            return
        }

        val response = generateService.generateApiRunGenerationV2(
            GenParamsSpec(
                prompt = if (state.isCustomMode) state.lyricsInput else "",
                modelKey = recommendStylesService.models.value.firstOrNull { model ->
                    model.name == uiState.value.activeModel
                }?.externalKey ?: "chirp-v3-5",
                title = state.takeIf { it.isCustomMode }?.titleInput,
                lyrics = state.takeIf { it.isCustomMode }?.styleInput,
                instrumental = state.isInstrumental,
                excludeStyles = state.takeIf { !it.isCustomMode }?.descriptionInput,
                generationType = GenParamsSpec.GenerationType.TEXT,
                // A captcha token is only fetched when the server requires one
                token = if (captchaResponse) {
                    captchaManager.fetchToken()
                } else {
                    null
                },
            ),
        )
        // Clip ids are stored before the success event is emitted, and polling starts only after
        // that.
        if (response.a.b()) {
            val clipIds = response.b?.clips?.map(Clip::id) ?: emptyList()
            songGenerationStateManager.addClipIds(clipIds)
            events.emit(
                ConfigSuccess(response.a.b()),
            )
            startPollingDelay()
        } else {
            // A null error body passes null to handleError, the same as the generic exception
            // path.
            val errorResponse = response.c?.let { C1_2.w(it) }
            handleError(errorResponse)
        }
    } catch (e: HttpException) {
        getCrashlytics().recordException(e)
        val errorResponse = w1_2.s(e)
        handleError(errorResponse)
        analyticsManager.trackGenerationFailed(errorResponse?.detail)
    } catch (e: Exception) {
        getCrashlytics().recordException(e)
        analyticsManager.trackGenerationFailed(e.message)
        handleError(null)
    } finally {
        // Cleared on every path, including the early upsell and out-of-credits returns, so the
        // user can submit again.
        isSubmitting.value = false
    }
}
