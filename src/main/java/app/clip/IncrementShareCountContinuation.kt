/*
 * Runs the review manager's maybeEmitAtTwo check, then reports a "share" action for the current
 * clip. Any exception is recorded to Crashlytics and not rethrown.
 */
package app.clip

import com.calvazo.android.common_networking.remote.entities.ActionSpec

suspend fun IncrementShareCountContinuation(viewModel: SongDetailViewModel) {
    viewModel.appReviewManager.maybeEmitAtTwo()
    try {
        // With no current clip, the request is sent with an empty clip id.
        viewModel.genService.incrementActionCount(
            clipId = viewModel.mediaManager.state.value.currentClip()?.clipId ?: "",
            ActionSpec(
                action = "share"
            )
        )
    } catch (e: Exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }
}
