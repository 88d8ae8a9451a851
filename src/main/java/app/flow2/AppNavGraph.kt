package app.flow2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.actions.ScreenLambda

/**
 * The root graph (splash, signed-out graph, signed-in graph), under the name AppNavHostContent
 * calls it by: ScreenLambda kind 14 registers it.
 */
fun NavGraphBuilder.appNavGraph(viewModel: AppViewModel, isAppLoading: MutableState<AppViewModel.UiState>) {
    // Routes are added to this builder, and isAppLoading is handed on unchanged for them to read.
    ScreenLambda(14, viewModel, isAppLoading).invoke(this)
}
