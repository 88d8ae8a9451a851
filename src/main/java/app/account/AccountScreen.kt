package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R

/**
 * The account screen (com.google.android.gms.internal.measurement.a2_2.c), which the first commit calls from the
 * settings graph's start destination (NavDestinationContent) but does not hold; written from that call over the
 * first-commit pieces: the list is LazyColumnContentLambda selector 0, the delete-account dialog's confirm button is
 * ComposeContent (AccountActions kind 0: the typed word must be "confirm_delete"), the easter screen opens on every
 * 30th tap of the version row (AccountSettingsItem), the V4 banner (AccountComposableLambda) opens the plans. Nothing
 * on it opens the scratch screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    viewModel: AccountViewModel,
    onScratch: () -> Unit,
    onPlans: () -> Unit,
    onAppearance: () -> Unit,
    onUpgrade: () -> Unit,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onEaster: () -> Unit,
) {
    // The tap count, dialog flag, typed word and error flag use remember, not a saved state, so
    // all four reset if this screen leaves composition.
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
        // The banner shows only while uiState.isPro is false, and a tap anywhere in it calls
        // onUpgrade.
        if (!uiState.isPro) {
            Column(Modifier.clickable(onClick = onUpgrade).padding(vertical = 16.dp)) { AccountComposableLambda.v4BannerContent() }
        }
        // The list receives versionTaps and deleteDialog, so its rows can count version taps and
        // open the delete dialog.
        LazyColumn(
            Modifier.padding(horizontal = 16.dp),
            content = LazyColumnContentLambda(onPlans, uiState, viewModel, onAppearance, onHelp, onEaster, versionTaps, deleteDialog),
        )
    }
    // Dismissing the dialog and pressing Cancel both just clear deleteDialog; the typed word stays
    // as it was.
    if (deleteDialog.value) {
        // The confirm button's content is cast to a composable lambda. It holds the view model and
        // all three dialog states.
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = { deleteDialog.value = false },
            confirmButton = rememberComposableLambda(-1, true, ComposeContent(viewModel, confirmation, deleteDialog, wrongConfirmation))
                as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { deleteDialog.value = false }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(2131886644)) },
            text = {
                Column {
                    Text(stringResource(R.string.account_delete_prompt))
                    // isError follows wrongConfirmation. Nothing on this screen clears that flag
                    // itself; only the confirm button content receives it.
                    OutlinedTextField(value = confirmation.value, onValueChange = StateSetter(confirmation, 0),
                        isError = wrongConfirmation.value, singleLine = true)
                }
            },
        )
    }
}
