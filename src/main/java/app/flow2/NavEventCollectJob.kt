package app.flow2

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.asSharedFlow


/**
 * Collects navigation events from the view model until the calling coroutine is cancelled.
 */
suspend fun NavEventCollectJob(
    viewModel: AppViewModel,
    navController: NavHostController,
    onReset: () -> Unit,
) {
    // Every event is collected on its own, so two identical events
    // in a row trigger two actions.
    viewModel.eventFlow.asSharedFlow().collect(
        collector = NavEventCollector(navController, viewModel, onReset)
    )
}
