/*
 * Fills the create form from a JSON prompt string, replacing the title, lyrics and style inputs
 * and setting isCustom.
 */
package app.generation

import com.calvazo.android.ui.screens.create.CreatePromptForm

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Nothing happens when owner or initialPrompt is null.
 */
suspend fun ParsePromptCoroutine(owner: CreateScreenViewModel?, initialPrompt: String?) {
    owner?.let { viewModel ->
        initialPrompt?.let { prompt ->
            try {
                // Malformed JSON throws. The catch hands it to recordException and leaves uiState
                // unchanged. Null fields become empty strings.
                val form = Json.Default.decodeFromString<CreatePromptForm>(prompt)
                // isCustom becomes true even when every decoded field is null, and the single
                // update replaces all three inputs together.
                viewModel.uiState.update { it.copy(
                    titleInput = form.title ?: "",
                    lyricsInput = form.prompt ?: "",
                    styleInput = form.tags ?: "",
                    isCustom = true
                ) }
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
