/*
 * Runs one of three follow-up actions chosen by kind, casting host, input, target and extra to
 * whatever that kind needs. Kind 1 launches a clip action in the song-detail view model's scope
 * and a feed load in a second scope. Kind 2 and every other kind start a loader in the host scope.
 * They then hand the input callback a custom, non-instrumental text prompt form filled from a clip
 * or a song.
 */
package app.account

// Kinds 1, 2 and 5 (the last case) of AccountActions as they stood in the first commit. No code builds these kinds, so
// this file stays out of the build: they name classes that exist nowhere (app.clip.ClipAction, app.clip.SongDetailLoader,
// songlist.SongListLoader); the song detail and song list screens run their actions through their own view models.

import androidx.lifecycle.viewModelScope
import app.clip.ClipAction
import app.clip.FeedLoadLambda
import app.clip.SongDetailLoader
import app.clip.SongDetailViewModel
import app.model.LocalClipData
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.ui.screens.create.CreatePromptForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songlist.SongListLoader

/**
 * None of the four Any? fields has a fixed meaning. Each branch casts them itself, so a value of
 * the wrong type fails with ClassCastException only when invoke runs.
 */
private class AccountActionsLeftOut(
    private val kind: Int,
    private val host: Any?,
    private val input: Any?,
    private val target: Any?,
    private val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val clip = input as LocalClipData
                val viewModel = host as SongDetailViewModel
                // Both launches return at once, so the clip action and the feed load run
                // independently of each other.
                viewModel.viewModelScope.launch(block = ClipAction(viewModel, clip.clipId))
                (target as CoroutineScope).launch(block = FeedLoadLambda(extra))
            }

            // The loader is launched first, but the form callback below runs immediately and does
            // not wait for it.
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

            else -> {
                (host as CoroutineScope).launch(block = SongListLoader(extra))
                // Unlike kind 2, the model version comes from the song: "v4" when isV4 is true,
                // otherwise "v3.5".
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
