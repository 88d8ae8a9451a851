/*
 * Wraps one of three deferred actions in a no-argument function object, picked by the integer
 * kind. The untyped fields are cast back to the types that kind expects only when invoke runs.
 * Kind 0 checks a typed confirmation and then either starts account deletion or raises a flag.
 * Kinds 3 and 4 launch work on a coroutine scope held in host.
 */
package app.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.comments2.CommentViewModel
import app.comments2.LoadingReset
import app.model.SongListData
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.DeleteAccountSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import songlist.SongListViewModel
import songlist.TrashSongAction

// One action per kind; the other fields hold the values captured for that kind.
@OptIn(ExperimentalMaterial3Api::class)
class AccountActions(
    private val kind: Int,
    private val host: Any?,
    private val input: Any?,
    private val target: Any?,
    private val extra: Any?,
) : () -> Unit {
    /**
     * Builds a kind 3 action, storing scope in host, state in input, viewModel in target and
     * sheetState in extra, which are the slots kind 3 reads.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: CommentViewModel,
        sheetState: Any?,
        state: MutableState<Boolean>,
    ) : this(3, scope, state, viewModel, sheetState)

    override fun invoke() {
        // Any kind other than 0, 3 or 4 throws IllegalStateException.
        when (kind) {
            0 -> {
                val confirmation = input as MutableState<String>
                // Only the exact text "confirm_delete" goes ahead. Any other text, including
                // empty, sets extra to true and leaves target unchanged.
                if (confirmation.value == "confirm_delete") {
                    (host as AccountViewModel?)?.let { viewModel ->
                        val confirmMessage = confirmation.value
                        if (confirmMessage == "confirm_delete") {
                            // The media manager is reset before the request is made. The flow is
                            // collected in the view model's scope, so it outlives this call, and
                            // errors are recorded instead of thrown. If host is null, target is
                            // still set to false.
                            viewModel.mediaManager.reset()
                            viewModel.userService.userApiDeleteUserAccount(DeleteAccountSpec(confirmation = "confirm_delete"))
                                .onEach { viewModel.onAccountDeleted(it) }
                                .catch { getCrashlytics().recordException(it) }
                                .launchIn(viewModel.viewModelScope)
                        }
                    }
                    (target as MutableState<Boolean>).value = false
                } else {
                    (extra as MutableState<Boolean>).value = true
                }
            }

            // The casts run inside the launched block, so a field of the wrong type fails inside
            // the coroutine, not at invoke.
            3 -> (host as CoroutineScope).launch(
                block = { LoadingReset(target as CommentViewModel, extra as SheetState, input as MutableState<Boolean>).run() }
            )

            // Here the casts run before launch, so a field of the wrong type fails in the caller.
            // TrashSongAction itself is the coroutine body.
            4 -> (host as CoroutineScope).launch(
                block = TrashSongAction(input as SheetState, target as SongListViewModel, extra as SongListData)
            )

            else -> error("AccountActions kind $kind")
        }
    }
}
