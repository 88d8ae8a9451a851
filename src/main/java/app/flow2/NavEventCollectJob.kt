package app.flow2

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects navigation events from the view model until the calling coroutine is cancelled.
 */
suspend fun NavEventCollectJob(
    viewModel: AppViewModel,
    navController: NavHostController,
    onReset: () -> Unit,
) {
    // distinctUntilChanged drops an event equal to the one just before it, so two identical events
    // in a row trigger only one action.
    viewModel.eventFlow.asSharedFlow().distinctUntilChanged().collect(
        collector = NavEventCollector(navController, viewModel, onReset)
    )
}
