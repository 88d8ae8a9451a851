package app.ui.create

// Collecting a SharedFlow never completes, so this suspends for as long as the caller's scope lives.
internal suspend fun collectCreateEvents(viewModel: CreateViewModel) {
    // Each emitted event is handed to the shared collector object.
    viewModel.events.collect(NullResultEmitter.INSTANCE)
}
