/*
 * Starts an upsample generation for one clip after a captcha-requirement check whose answer is
 * only logged. On success, the returned clip ids go to the generation state manager and a status
 * job is launched. Any exception from either request is logged, recorded to Crashlytics and
 * reported to analytics as a failed generation.
 */
package songlist

import analytics.AnalyticsManager2
import androidx.lifecycle.viewModelScope
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.extensions.parseErrorResponse
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSpec
import kotlinx.coroutines.launch
import retrofit2.HttpException

private suspend fun SongListViewModel.runUpsampleCaptchaJob(id: String) {
    val action = "generation"
    try {
        CheckCaptchaRequest(captchaType = action).let { data ->
            val result = captchaCheckService.checkCaptchaIsRequired(data)
            logger.d(
                tag = "captcha",
                message = "generate actionRequiresToken: ${result.body()?.required}"
            )
        }
        GenUpsampleSpec(id).let { data ->
            val result = generateService.runUpsampleGeneration(data)
            if (result.isSuccessful) {
                // A missing body or clip list registers an empty list instead of failing.
                songGenerationStateManager.addGeneratingClips(
                    result.body()?.clips?.map { entity -> entity.id } ?: emptyList()
                )
                // The status job runs in its own coroutine, so this function returns without
                // waiting for it.
                viewModelScope.launch {
                    fetchStatusJob()
                }
            }
        }
    } catch (ex: Exception) {
        logger.e(tag = "captcha", exception = ex)
        getCrashlytics().recordException(ex)
        // HTTP errors report the server's parsed error detail, which may be null. Other exceptions
        // report their message. Either cast throws ClassCastException, which is not caught here,
        // if analyticsManager is another type.
        if (ex is HttpException) {
            (analyticsManager as AnalyticsManager2).trackGenerationFailed(
                ex.parseErrorResponse()?.detail
            )
        } else {
            (analyticsManager as AnalyticsManager2).trackGenerationFailed(
                ex.message
            )
        }
    }
}
