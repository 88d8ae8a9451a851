package app.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.clip.ClipAction
import app.clip.FeedLoadLambda
import app.clip.SongDetailLoader
import app.clip.SongDetailViewModel
import app.comments2.CommentViewModel
import app.comments2.LoadingReset
import app.model.LocalClipData
import app.model.SongListData
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.DeleteAccountSpec
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.ui.screens.create.CreatePromptForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import songlist.SongListLoader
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
     * This constructor builds kind 3: scope goes to host, state to input, viewModel to target and
     * sheetState to extra.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: CommentViewModel,
        sheetState: Any?,
        state: MutableState<Boolean>,
    ) : this(3, scope, state, viewModel, sheetState)

    override fun invoke() {
        // The casts below assume the fields were filled for this kind; a mismatched field throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val confirmation = input as MutableState<String>
                // When the text is wrong, nothing is deleted and only the extra flag is raised;
                // the target dialog stays open.
                if (confirmation.value == "confirm_delete") {
                    (host as AccountViewModel?)?.let { viewModel ->
                        val confirmMessage = confirmation.value
                        if (confirmMessage == "confirm_delete") {
                            // Local media is reset before the delete request is sent, whatever the
                            // request's outcome.
                            viewModel.mediaManager.reset()
                            // Errors are recorded and swallowed, so onAccountDeleted runs only for
                            // emitted results. Collection ends when the view model's scope is
                            // cancelled.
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

            1 -> {
                val clip = input as LocalClipData
                val viewModel = host as SongDetailViewModel
                // The two launches run in different scopes and are not ordered relative to each
                // other.
                viewModel.viewModelScope.launch(block = ClipAction(viewModel, clip.clipId))
                (target as CoroutineScope).launch(block = FeedLoadLambda(extra))
            }

            2 -> {
                (host as CoroutineScope).launch(block = SongDetailLoader(extra))
                val clip = target as LocalClipData
                (input as (CreatePromptForm) -> Unit).invoke(
                    CreatePromptForm(
                        isCustom = true,
                        prompt = clip.prompt,
                        gptDescriptionPrompt = clip.gptPrompt,
                        isInstrumental = false,
                        title = clip.nowPlayingTitle,
                        tags = clip.tags,
                        modelVersionName = "???",
                        generationType = GenParamsSpec.GenerationType.TEXT
                    )
                )
            }

            3 -> (host as CoroutineScope).launch(
                block = { LoadingReset(target as CommentViewModel, extra as SheetState, input as MutableState<Boolean>).run() }
            )

            4 -> (host as CoroutineScope).launch(
                block = TrashSongAction(input as SheetState, target as SongListViewModel, extra as SongListData)
            )

            else -> {
                (host as CoroutineScope).launch(block = SongListLoader(extra))
                // The version label depends only on isV4; every other song is labelled v3.5.
                val song = target as SongListData
                (input as (CreatePromptForm) -> Unit).invoke(
                    CreatePromptForm(
                        isCustom = true,
                        prompt = song.prompt,
                        gptDescriptionPrompt = song.gptPrompt,
                        isInstrumental = false,
                        title = song.title,
                        tags = song.tags,
                        modelVersionName = if (song.isV4) "v4" else "v3.5",
                        generationType = GenParamsSpec.GenerationType.TEXT
                    )
                )
            }
        }
    }
}
