package app.notifications2

// Collects the view model's event stream; this never returns normally.
private suspend fun collectEvents(viewModel: NotificationsViewModel?) {
    // A null view model or null event stream skips collection and returns at once.
    viewModel?.events?.collect(EventsCollector)
}
