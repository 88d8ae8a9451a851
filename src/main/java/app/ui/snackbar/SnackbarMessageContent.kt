package app.ui.snackbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme2.AppTheme

/** A snackbar's text: the message [state] holds ([kind] tells the call sites apart). */
fun SnackbarMessageContent(state: MutableState<*>, kind: Int): @Composable () -> Unit = {
    Text(state.value?.toString().orEmpty(), color = AppTheme.colors.textPrimary)
}
