/*
 * Renders one of several small UI pieces, chosen by an index, all of which read or write the same
 * shared MutableState. The renderer has the runtime's composable-lambda shape (receiver, Composer,
 * changed), so callers can invoke it directly. invoke wraps Content in a composable lambda and
 * runs it with the caller's composer. Content then dispatches on index: a snackbar, three action
 * buttons whose clicks are handed to FlagSetterAction, two error-dialog bodies, or a recording
 * label. Each branch needs state to hold a particular type, so the index and the state must be
 * paired correctly by whoever builds the instance.
 */
package app.clip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow2.FlowState
import app.main.UiState as MainUiState
import app.theme2.LocalAppColors
import app.theme2.LocalTypographyDpSmall
import app.ui.actions.IconLabelButton
import app.ui.actions.SlotChipButton as ChipButton
import app.ui.screen.FlagSetterAction
import app.ui.snackbar.SnackbarMessageContent
import com.calvazo.android.R

/**
 * Composable slot contents that share one captured state; [index] selects which content is rendered.
 */
class ComposeSlotRenderer(
    val state: MutableState<*>,
    val index: Int
) : (Any?, Composer, Int) -> Unit {
    /** The slot in compiled form, as its callers' composable lambdas invoke it: (receiver, composer, changed). */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        // The receiver is captured by the lambda rather than passed as a parameter, so Content
        // sees it even though the runtime call below only takes a composer and a changed value.
        val content: @Composable () -> Unit = { Content(receiver) }
        // The cast relies on composable lambdas being callable as (Composer, Int) -> Unit at
        // runtime; 0 is passed as the changed value instead of the caller's changed argument.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(receiver: Any?)
    {
        // Indexes 0 to 5 have their own branches; every other value, including negatives, falls to
        // the else branch, which needs state to hold a Boolean.
        when (index) {
            0 -> {
                val colors = LocalAppColors.current
                Snackbar(containerColor = colors.background, content = SnackbarMessageContent(state, 3))
            }
            1 -> {
                // With no keys, remember keeps the first FlagSetterAction for as long as this call
                // site stays in the composition, so recomposition does not create a new click
                // handler.
                ChipButton(
                    icon = R.drawable.ic_remix,
                    label = stringResource(R.string.create_song_remix),
                    onClick = remember { FlagSetterAction(state, 14) }
                )
            }
            2 -> {
                IconLabelButton(
                    icon = R.drawable.ic_playlist_add,
                    label = "Add Playlist",
                    onClick = remember { FlagSetterAction(state, 18) }
                )
            }
            3 -> {
                // state.value must be a FlowState or this cast throws during composition; a null
                // errorDialogMessaging or a null field becomes an empty string, so both Text calls
                // and the 32dp spacer are still laid out.
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val errorMessaging = (state.value as FlowState).errorDialogMessaging
                    val title = errorMessaging?.errorTitle ?: ""
                    val typography = LocalTypographyDpSmall.current
                    val headlineStyle = typography.categoryHeadline
                    Text(text = title, style = headlineStyle, modifier = Modifier, softWrap = true)
                    Spacer(modifier = Modifier.height(32.dp))
                    // The message is read from state.value a second time, with the same cast and
                    // the same empty-string fallback as the title.
                    val errorMessaging2 = (state.value as FlowState).errorDialogMessaging
                    val message = errorMessaging2?.errorMessage ?: ""
                    val typography2 = LocalTypographyDpSmall.current
                    val bodyStyle = typography2.body
                    Text(text = message, style = bodyStyle, modifier = Modifier, softWrap = true)
                }
            }
            // Same layout as branch 3, but here state.value must be a MainUiState.
            4 -> {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val errorMessaging = (state.value as MainUiState).errorDialogMessaging
                    val title = errorMessaging?.errorTitle ?: ""
                    val typography = LocalTypographyDpSmall.current
                    val headlineStyle = typography.categoryHeadline
                    Text(text = title, style = headlineStyle, modifier = Modifier, softWrap = true)
                    Spacer(modifier = Modifier.height(32.dp))
                    val errorMessaging2 = (state.value as MainUiState).errorDialogMessaging
                    val message = errorMessaging2?.errorMessage ?: ""
                    val typography2 = LocalTypographyDpSmall.current
                    val bodyStyle = typography2.body
                    Text(text = message, style = bodyStyle, modifier = Modifier, softWrap = true)
                }
            }
            5 -> {
                ChipButton(
                    icon = R.drawable.ic_custom_lyrics,
                    label = stringResource(R.string.edit_lyrics),
                    onClick = remember { FlagSetterAction(state, 25) }
                )
            }
            else -> {
                // For example, true shows "Stop Recording" and false shows "Start Recording"; a
                // non-Boolean value throws on the cast.
                val isRecording = state.value as Boolean
                Text(text = if (isRecording) "Stop Recording" else "Start Recording")
            }
        }
    }
}
