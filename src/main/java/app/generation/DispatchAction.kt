/*
 * Runs one of five UI actions selected by caseIndex, with first and second cast to whatever that
 * case needs. The actions are: hide the keyboard then call back, add a random style, start home
 * loading according to status, request notification permission, or clear the offline search text.
 * Passing arguments that do not match the caseIndex fails at the cast with a ClassCastException.
 */
package app.generation

import androidx.compose.runtime.MutableState as g0_2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.viewModelScope

import app.home.HomeUiState
import app.home.status
import app.home.HomeViewModel
import app.home.PlaybackStartAction
import app.home.PlaybackSyncAction
import app.songs.OfflineViewModel

import androidx.compose.ui.platform.SoftwareKeyboardController as R0_2
import androidx.compose.ui.platform.SoftwareKeyboardController as l0_2

class DispatchAction(val caseIndex: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                (first as R0_2?)?.let { (it as l0_2).hide() }
                (second as () -> Unit).invoke()
            }
            1 -> {
                // Appends a random recommended style to the current style text
                val uiState = first as UiState
                // random() throws NoSuchElementException when recommendStyles is empty. For
                // example, styleInput "pop" with the pick "jazz" gives "pop, jazz", while an empty
                // styleInput gives just "jazz".
                val style = uiState.recommendStyles.random()
                val combined = uiState.styleInput.let { existing ->
                    if (existing.isEmpty()) style else "$existing, $style"
                }
                (second as CreateScreenViewModel).setStyle(combined)
            }
            2 -> {
                val uiState = (second as g0_2<*>).value as HomeUiState
                val viewModel = first as HomeViewModel
                // Ordinals 0 and 1 pair launchInitialLoad with PlaybackStartAction, and ordinal 2
                // pairs it with PlaybackSyncAction. Any higher ordinal does nothing.
                when (uiState.status.ordinal) {
                    0, 1 -> {
                        viewModel.launchInitialLoad()
                        Nb.B_2.t(viewModel.viewModelScope, null, null, PlaybackStartAction(viewModel, null), 3)
                    }
                    2 -> {
                        viewModel.launchInitialLoad()
                        Nb.B_2.t(viewModel.viewModelScope, null, null, PlaybackSyncAction(viewModel, null), 3)
                    }
                    else -> Unit
                }
            }
            3 -> {
                // API 33 and above request POST_NOTIFICATIONS through the launcher in first. Older
                // versions open the app notification settings for the package of the Context in
                // second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (first as androidx.activity.result.ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, (second as Context).packageName)
                    }
                    (second as Context).startActivity(intent)
                }
            }
            else -> {
                (second as g0_2<String>).value = ""
                (first as OfflineViewModel?)?.let { viewModel ->
                    while (true) {
                        // The text state in second is cleared even when first is null. The loop
                        // rereads query and retries if it changed between the read and
                        // compareAndSet, and exits only once its own write of an empty string
                        // succeeds.
                        val current = viewModel.query.value
                        if (viewModel.query.compareAndSet(current, "")) break
                    }
                }
            }
        }
    }
}
