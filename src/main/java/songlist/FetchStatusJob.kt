/*
 * Suspends on appReviewManager.maybeEmitAtTen and does nothing else.
 */
package songlist

internal suspend fun SongListViewModel.fetchStatusJob() {
    appReviewManager.maybeEmitAtTen()
}
