/*
 * Fetches a share link and, if it is non-empty, passes it to u1_2.p, then counts the share in the
 * background. Unless a call throws, the sheet is hidden and loading is cleared whether or not a
 * link came back.
 */
package app.clip

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ConnectivityChecker
import com.google.android.gms.internal.measurement.u1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ShareLinkContinuation(viewModel: SongDetailViewModel, clipId : String, action : String, context: Context, callback : CoroutineScope, launcher: androidx.compose.ui.platform.ClipboardManager, shareState : ConnectivityChecker, isLoading : MutableState<Boolean>) {
    // "copy-link" requests a link with no share target; any other action string is passed as the
    // target.
    val shareTarget = if (action != "copy-link") action else null
    val link = viewModel.fetchShareLink(clipId, shareTarget)
    if (link?.isNotEmpty() == true) {
        u1_2.p(action,link  ,context, callback, launcher)
        viewModel.viewModelScope.launch { IncrementShareCountContinuation(viewModel) }
    }
    shareState.hide()
    isLoading.value = false
}
