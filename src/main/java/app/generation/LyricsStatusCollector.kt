/*
 * Handles each response from a lyrics-status poll. It either waits, or it copies the finished
 * lyrics and title into the shared UI state and sets a completion flag that the caller shares.
 */
package app.generation

import com.calvazo.android.common_networking.remote.entities.GenLyricsSchema
import kotlin.jvm.internal.Ref
import retrofit2.Response
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LyricsStatusCollector(
    private val state: CreateScreenViewModel,
    private val completed: Ref.BooleanRef
) : FlowCollector<Response<GenLyricsSchema>> {
    override suspend fun emit(value: Response<GenLyricsSchema>) {
        value.body()?.run {
            // Running responses wait three seconds before the next poll; any other status, or no
            // body, ends the polling with no lyrics.
            if (status == "running") {
                delay(3.seconds)
            } else if (status == "complete") {
                state.uiState.update {
                    it.copy(
                        lyricGenerationLoading = false,
                        lyricsInput = this.text,
                        titleInput = this.title
                    )
                }
                // The flag is set after the inputs are filled, so anyone reading it already sees
                // the lyrics in place.
                completed.element = true
            } else {
                stopPolling()
            }
        } ?: stopPolling()
    }

    /**
     * This is the common ending for a missing body or an unknown status. It clears loading, leaves
     * the lyrics and title inputs unchanged, and still sets the flag.
     */
    private fun stopPolling() {
        state.uiState.update { it.copy(lyricGenerationLoading = false) }
        completed.element = true
    }
}
