package app.generation

import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Runs lyric generation in two phases: one request collected for its id, then status polling. Any
 * exception is recorded and clears the lyrics loading flag.
 */
internal suspend fun CreateScreenViewModel.lyricsFetchCoroutine(lyricsIdHolder: Ref.ObjectRef<String?>) {
    val lyricSpec = GenLyricsSpec(prompt = uiState.value.lyricsInput, tags = uiState.value.styleInput)
    try {
        generateService.runLyricsGenerationFlow(lyricSpec)
            .collect(LyricsRequestIdCollector(state = this@lyricsFetchCoroutine, requestId = lyricsIdHolder))

        // If the collector never stored an id, nothing is polled and the loading flag is
        // cleared.
        val lyricsId = lyricsIdHolder.element ?: run {
            uiState.update { it.copy(lyricGenerationLoading = false) }
            return
        }

        // Poll the lyrics status until the collector reports that lyrics are available or that polling has ended
        val hasLyrics = Ref.BooleanRef()
        // Re-collects the status flow until the collector sets the flag; the loop has no delay or
        // attempt limit of its own.
        while (!hasLyrics.element) {
            generateService.getLyricsGenerationFlow(lyricsId)
                .collect(LyricsStatusCollector(state = this@lyricsFetchCoroutine, completed = hasLyrics))
        }

    } catch (e: Exception) {
        getCrashlytics().recordException(e)
        uiState.update { it.copy(lyricGenerationLoading = false) }
    }
}
