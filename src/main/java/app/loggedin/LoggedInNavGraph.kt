package app.loggedin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.main.BooleanContentLambda
import app.main.MainViewModel
import app.theme2.ThemeDefaults

/**
 * The signed-in part of the app: MainScreen under the theme the user picked, opening on onboarding
 * for a new account.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoggedInNavGraph(modifier: Modifier?, isOnboarding: Boolean) {
    val viewModel = hiltViewModel<MainViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    // Remembered per view model and onboarding flag, so a change of either builds new content and
    // nothing else does.
    val content = remember(viewModel, isOnboarding) { BooleanContentLambda(viewModel, isOnboarding, 1) }
    // The cast is unchecked; themeMode comes from uiState, so picking a theme recomposes under it.
    ThemeDefaults.SunoTheme(uiState.themeMode, content as @Composable () -> Unit)
}
