package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LoadingIndicator
import com.calvazo.android.R

/**
 * The account screen: plan, credits and model, the links out (plan, appearance, help, profile),
 * log out, and deleting the account after typing the confirmation word.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    viewModel: AccountViewModel,
    onEditProfile: () -> Unit,
    onManagePlan: () -> Unit,
    onAppearance: () -> Unit,
    onUpgrade: () -> Unit,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onEaster: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val versionTaps = remember { mutableIntStateOf(0) }
    val deleteDialog = remember { mutableStateOf(false) }
    val confirmation = remember { mutableStateOf("") }
    val wrongConfirmation = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        TopAppBar(
            title = { Text(stringResource(R.string.account_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
        LazyColumn(Modifier.padding(horizontal = 16.dp)) {
            item {
                AccountRow(stringResource(R.string.account_plan), onManagePlan) {
                    if (uiState.isScreenLoading) {
                        LoadingIndicator(Modifier.size(24.dp))
                    } else {
                        Text(uiState.subscriptionTier.ifEmpty { stringResource(if (uiState.isPro) R.string.account_plan_pro else R.string.account_plan_free) })
                    }
                }
            }
            item { AccountRow(stringResource(R.string.account_credits), onManagePlan) { Text(uiState.currentCreditAmount?.toString() ?: "–") } }
            item {
                AccountRow(stringResource(R.string.account_model), {}) {
                    if (uiState.isCurrentModelLoading) LoadingIndicator(Modifier.size(24.dp)) else Text(uiState.activeModel ?: uiState.currentModel ?: "")
                }
            }
            if (!uiState.isPro) {
                item { Row(Modifier.fillMaxWidth().clickable(onClick = onUpgrade).padding(vertical = 16.dp), horizontalArrangement = Arrangement.Center) { AccountComposableLambda.v4BannerContent() } }
            }
            item { AccountRow(stringResource(R.string.account_edit_profile), onEditProfile) {} }
            item { AccountRow(stringResource(R.string.account_appearance), onAppearance) {} }
            item { AccountRow(stringResource(R.string.account_help), onHelp) {} }
            item { AccountRow(stringResource(R.string.account_log_out), ViewModelAction(viewModel, 3)::invoke) {} }
            item { AccountSettingsItem({ if (versionTaps.intValue >= 7) onEaster() }, versionTaps, deleteDialog) }
        }
    }
    if (deleteDialog.value) {
        AlertDialog(
            onDismissRequest = { deleteDialog.value = false },
            title = { Text(stringResource(2131886644)) },
            text = {
                Column {
                    Text(stringResource(R.string.account_delete_prompt))
                    OutlinedTextField(value = confirmation.value, onValueChange = { confirmation.value = it; wrongConfirmation.value = false },
                        isError = wrongConfirmation.value, singleLine = true)
                }
            },
            confirmButton = { TextButton(onClick = AccountActions(0, viewModel, confirmation, deleteDialog, wrongConfirmation)) { Text(stringResource(2131887055)) } },
            dismissButton = { TextButton(onClick = { deleteDialog.value = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

@Composable
private fun AccountRow(label: String, onClick: () -> Unit, value: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = AppTheme.typography.body)
        value()
    }
}
