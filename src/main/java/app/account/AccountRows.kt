package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R

// Rows of the account list (LazyColumnContentLambda selector 0) that the first commit names but does not hold:
// written from that caller, as composables under the names it calls.

/** Kind 0: the appearance (theme mode) row; kind 1: the help row. */
@Composable
fun ItemContentLambda(onClick: () -> Unit, kind: Int) {
    // Any kind other than 0 shows the help label, and both rows leave the value slot empty.
    AccountRow(stringResource(if (kind == 0) R.string.account_appearance else R.string.account_help), onClick) {}
}

/** The log-out row: ViewModelAction kind 3 resets the player, wipes the local data and ends the session. */
@Composable
fun LazyListContentFactory(viewModel: AccountViewModel, kind: Int) {
    // The callback is remembered per view model, so the click callback stays the same object
    // across recompositions.
    val logOut = remember(viewModel) { ViewModelAction(viewModel, 3) }
    AccountRow(stringResource(R.string.account_log_out), { logOut.invoke() }) {}
}

/** A labelled row of the account list with its value at the end. */
@Composable
fun AccountRow(label: String, onClick: () -> Unit, value: @Composable () -> Unit) {
    // padding comes after clickable, so the vertical padding lies inside the tap target, and the
    // target spans the full row width.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all leftover width, which pushes value to the row's end.
        Text(label, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        value()
    }
}
