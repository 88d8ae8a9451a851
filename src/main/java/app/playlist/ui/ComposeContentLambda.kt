package app.playlist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.songs.OfflineViewModel
import com.calvazo.android.R

/**
 * Search top bars R8 merged into one composable (their bodies are not in the first commit); [kind] picks the bar.
 * 2: the library search's: back ([onBack]), and the field ([focusRequester]) whose text is [query] and the view
 * model's query; [focusFlag] asks for the field's focus.
 */
@Composable
fun ComposeContentLambda(onBack: () -> Unit, focusRequester: FocusRequester, viewModel: OfflineViewModel?, focusManager: FocusManager,
                         query: MutableState<String>, focusFlag: MutableState<Boolean>, kind: Int) {
    // Only kind 2 is built; any other kind throws while composing. focusFlag is not read here.
    when (kind) {
        2 -> Row(Modifier.fillMaxWidth().padding(top = 28.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Focus is cleared before onBack runs, so the field does not keep it while leaving.
            IconButton(onClick = { focusManager.clearFocus(); onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // Each edit writes both query and the view model's query. With no view model, only the
            // local text changes.
            TextField(
                value = query.value,
                onValueChange = { query.value = it; viewModel?.query?.value = it },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.search_your_songs)) },
            )
        }
        else -> error("ComposeContentLambda kind $kind")
    }
}
