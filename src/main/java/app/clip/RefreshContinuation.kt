/*
 * Delegates to the app review manager's maybeEmitAtThree check and does nothing else.
 */
package app.clip

suspend fun RefreshContinuation(viewModel: SongDetailViewModel) {
    viewModel.appReviewManager.maybeEmitAtThree()
}
