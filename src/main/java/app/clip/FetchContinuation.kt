/*
 * Delegates to the app review manager's maybeEmitAtTen check and does nothing else.
 */
package app.clip

suspend fun FetchContinuation(viewModel: SongDetailViewModel) {
    viewModel.appReviewManager.maybeEmitAtTen()
}
