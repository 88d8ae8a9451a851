/*
 * Wraps ShareLinkContinuation as a suspend block that takes a CoroutineScope, so it can be passed
 * straight to launch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.clip

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The player's share of the current song to [platform] (PlaylistActionHandler mode 0): ShareLinkContinuation as a launchable block. */
class ShareSongCoroutine(
    private val viewModel: SongDetailViewModel, private val songId: String, private val platform: String, private val context: Context,
    private val scope: CoroutineScope, private val clipboard: ClipboardManager, private val shareSheet: SheetState,
    private val isLoading: MutableState<Boolean>, continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The share uses the scope captured at construction, not the one the launch passes in.
     */
    override suspend fun invoke(launchScope: CoroutineScope) =
        ShareLinkContinuation(viewModel, songId, platform, context, scope, clipboard, shareSheet, isLoading)
}
