/*
 * Takes each response to a lyrics-generation request, turns on lyric loading in the shared UI
 * state, and passes any returned id to the caller through a shared reference.
 */
package app.generation

import com.calvazo.android.common_networking.remote.entities.GenLyricsRequestId
import kotlin.jvm.internal.Ref
import retrofit2.Response
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LyricsRequestIdCollector(
    private val state: CreateScreenViewModel,
    private val requestId: Ref.ObjectRef<String?>
) : FlowCollector<Response<GenLyricsRequestId>> {
    override suspend fun emit(value: Response<GenLyricsRequestId>) {
        // This runs for every response, even one without an id.
        state.uiState.update { it.copy(lyricGenerationLoading = true) }
        if (value.body()?.id != null) {
            requestId.element = value.body()?.id!!
            // The collector waits three seconds after an id arrives before emit returns.
            delay(3.seconds)
        }
    }
}
