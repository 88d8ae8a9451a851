/*
 * Draws the footer of the account settings list in two rows. The first is a centred row with an
 * icon and a caption, whose taps go to the gesture handler built from versionTaps and onDelete.
 * The second is a sentence in which only the embedded delete label responds to taps, opening the
 * delete dialog through displayDeleteDialog. Tap positions on the sentence are turned into
 * character offsets using the layout captured by onTextLayout.
 */
package app.account

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import java.time.Year

@Composable
fun LazyItemScope.AccountSettingsItem(
    onDelete: () -> Unit,
    versionTaps: MutableIntState,
    displayDeleteDialog: MutableState<Boolean>,
) {
    Spacer(modifier = Modifier)
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .height(64.dp)
            .fillMaxWidth()
            // Taps on the version row are counted in versionTaps; every 30th calls onDelete.
            .pointerInput(Unit, FlowCollectLambda(versionTaps, onDelete)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231344),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            tint = AppTheme.colors.textSecondary,
        )
        // Year.now() is read on every recomposition, from the system clock in the default time
        // zone.
        val version = "${Typography.bullet} ${Year.now()} ${Typography.bullet} V.1.7.4-C96"
        Text(
            text = version,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
    }
    Row(modifier = Modifier) {
        // Filled in by onTextLayout so taps can be mapped to a character offset
        var textLayout: TextLayoutResult? = null
        // The label is formatted into the message so that its position can be found afterwards.
        // The message text must contain the label for the span to fall on it.
        val deleteLabel = stringResource(2131886233)
        val message = stringResource(2131886236, deleteLabel)
        val text = buildAnnotatedString {
            // The first match is used. With the message "Tap Delete to leave" and the label
            // "Delete", start is 4 and end is 10, so the span covers exactly the label.
            val start = message.indexOf(deleteLabel)
            val end = deleteLabel.length + start
            append(message)
            // The tap handler looks up this tag. The style covers the same range, so the tappable
            // part looks different from the rest of the sentence.
            addStringAnnotation(tag = "DELETE_ACCOUNT", annotation = "delete_account", start = start, end = end)
            addStyle(SpanStyle(color = AppTheme.colors.accent, fontWeight = FontWeight.Bold), start, end)
        }
        Text(
            text = text,
            modifier = Modifier
                .width(220.dp)
                .pointerInput(Unit) {
                    // Until the first layout has happened, textLayout is null and taps are
                    // ignored.
                    detectTapGestures(onTap = { offset ->
                        textLayout?.let { layout ->
                            val position = layout.getOffsetForPosition(offset)
                            // Taps that don't fall within the label's annotation range change
                            // nothing, so only the label opens the dialog.
                            if (text.getStringAnnotations("DELETE_ACCOUNT", position, position).isNotEmpty()) {
                                displayDeleteDialog.value = true
                            }
                        }
                    })
                },
            color = AppTheme.colors.textPrimary,
            onTextLayout = { textLayout = it },
            style = AppTheme.typography.body.copy(lineHeight = 24.sp),
        )
    }
}
