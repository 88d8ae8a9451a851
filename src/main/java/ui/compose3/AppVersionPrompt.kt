/*
 * Draws the update dialog from AppVersionPromptViewModel's state flow, and draws nothing while
 * isPromptVisible is false. The update button opens the store page through ContextAction kind 1,
 * and the later action calls StateUpdater kind 1 on the view model. In Force mode the dialog has
 * no dismiss button and a dismiss request does nothing.
 */
package ui.compose3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.appupdate.UpdateMode

/**
 * The app version prompt over the app: update, or (unless the update is forced) later.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppVersionPrompt(viewModel: AppVersionPromptViewModel = hiltViewModel()) {
    val state by viewModel.stateFlow.collectAsState()
    if (!state.isPromptVisible) return
    val context = LocalContext.current
    // Each action is remembered per context or per view model, so recomposition reuses the same
    // action objects instead of building new ones.
    val onUpdate = remember(context) { ContextAction(context, 1) }
    val onLater = remember(viewModel) { StateUpdater(viewModel, 1) }
    val forced = state.updateMode == UpdateMode.Force
    AlertDialog(
        onDismissRequest = { if (!forced) onLater.invoke() },
        title = ComposableSingletons.ERROR_LAMBDA_A as @Composable () -> Unit,
        text = ComposableSingletons.ERROR_LAMBDA_B as @Composable () -> Unit,
        confirmButton = {
            TextButton(onClick = onUpdate) { (ComposableSingletons.TITLE_LAMBDA as @Composable () -> Unit)() }
        },
        dismissButton = if (forced) null else {
            { TextButton(onClick = { onLater.invoke() }) { (ComposableSingletons.SUBTITLE_LAMBDA as @Composable () -> Unit)() } }
        },
    )
}
