package app.onboarding.welcome

/**
 * Collects the view model's event flow; this never returns.
 */
suspend fun PlaylistCollectCoroutine(viewModel: PlaylistViewModel) {
    // collect on a shared flow never completes, so this suspends until the scope is cancelled.
    viewModel.events.collect(NullEmitter.INSTANCE)
}
