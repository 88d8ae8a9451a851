package app.actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.account.AccountRow
import app.account.AccountViewModel
import app.account.UiState
import app.theme.AppTheme
import app.theme.LoadingIndicator
import com.calvazo.android.R

/**
 * List rows that LazyColumnContentLambda names but the first commit does not hold, written from that caller as a
 * composable under the name it calls; [kind] picks the row. Kind 2: the plan row (the plan's name, or Pro / Free;
 * ScreenContentLambda's plan label is left out with that file), [first] opens the plans. Kind 3: the credits and active-model rows of the account. Kind 9:
 * the top of the library (LibraryTopRows).
 */
@Composable
fun BranchComposableLambda(kind: Int, first: Any?, second: Any?) {
    when (kind) {
        2 -> {
            val uiState = second as UiState
            AccountRow(stringResource(R.string.account_plan), first as () -> Unit) {
                if (uiState.isScreenLoading) {
                    LoadingIndicator(Modifier.size(24.dp))
                } else {
                    Text(uiState.subscriptionTier.ifEmpty { stringResource(if (uiState.isPro) R.string.account_plan_pro else R.string.account_plan_free) },
                        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                }
            }
        }
        3 -> {
            first as AccountViewModel
            val uiState = second as UiState
            AccountRow(stringResource(R.string.account_credits), {}) {
                Text(uiState.currentCreditAmount?.toString() ?: "", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
            AccountRow(stringResource(R.string.account_model), {}) {
                if (uiState.isCurrentModelLoading) {
                    LoadingIndicator(Modifier.size(24.dp))
                } else {
                    Text(uiState.activeModel ?: uiState.currentModel ?: "", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                }
            }
        }
        9 -> LibraryTopRows(first, second)
        else -> error("BranchComposableLambda kind $kind")
    }
}
