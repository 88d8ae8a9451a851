/*
 * Receives the result of a review-info request and, when it succeeded, launches the in-app review
 * flow on the activity found from the context. Once that flow completes, it sets the shared
 * Boolean state to true.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import app.onboarding.screens.getCrashlytics
import app.util.findActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class InAppReviewListener(
    private val context: Context,
    private val reviewManager: ReviewManager,
    private val reviewFinishedCallback: MutableState<Boolean>
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        try {
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                // With no activity, nothing is launched and the state stays unchanged.
                context.findActivity()?.let {
                    val flow: Task<Void> =
                        reviewManager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener(OnCompleteListener {
                        // The listener fires on completion, whether the review flow succeeded or
                        // failed.
                        reviewFinishedCallback.value = true
                    })
                }
            }
        } catch (e: Exception) {
            // Failures are recorded, not rethrown.
            getCrashlytics().recordException(e)
        }
    }
}
