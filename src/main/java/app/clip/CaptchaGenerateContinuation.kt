/*
 * Checks whether a captcha is required for "generation", then requests an upsample generation of
 * the given clip. On success the returned clip ids are registered as generating and
 * FetchContinuation is launched in the view model's scope. Any exception is recorded to
 * Crashlytics and reported as a generation failure, with the parsed error detail for HTTP errors
 * and the exception message otherwise.
 */
package app.clip

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.extensions.parseErrorResponse
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSpec
import kotlinx.coroutines.launch
import retrofit2.HttpException

suspend fun CaptchaGenerateContinuation(viewModel: SongDetailViewModel, id : String) {
    try {
        val res = viewModel.captchaCheckService.checkCaptchaIsRequired(
            CheckCaptchaRequest("generation"),
        ).body()
        "generate actionRequiresToken: ${res?.required}"

        val response = viewModel.generateService.runUpsampleGeneration(
            GenUpsampleSpec(
                clipId = id,
            )
        )
        // Only a successful response changes state; an unsuccessful one that throws nothing
        // returns without tracking a failure, because only thrown exceptions reach the catch
        // block.
        if (response.isSuccessful) {
            // A null body or a null clips list yields null, which the next line turns into an
            // empty list.
            val clipIds = response.body()?.clips?.map { it.id }
            viewModel.songGenerationStateManager.addGeneratingClips(clipIds ?: emptyList())
            viewModel.viewModelScope.launch {
                FetchContinuation(viewModel)
            }
        }


    } catch (e: Exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        if (e is HttpException) {
            val error = e.parseErrorResponse()
            viewModel.analyticsManager.trackGenerationFailed(
                error?.detail,
            )
        } else {
            viewModel.analyticsManager.trackGenerationFailed(e.message)
        }
    }
}
