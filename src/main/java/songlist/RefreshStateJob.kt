/*
 * Suspends on appReviewManager.maybeEmitAtTwo and does nothing else.
 */
package songlist

private suspend fun SongListViewModel.refreshStateJob() {
    appReviewManager.maybeEmitAtTwo()
}
