package app.ui.screen

/**
 * Collects view model events until cancelled; a null view model makes it return at once.
 */
suspend fun reloadProfileCoroutine(viewModel: ProfileViewModel?) {
    viewModel?.let { vm ->
        vm.events.collect(NullCheckCollector.INSTANCE)
    }
}
