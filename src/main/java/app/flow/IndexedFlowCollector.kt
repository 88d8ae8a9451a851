package app.flow

import app.capture.CameraViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

/**
 * A response collector picked by [kind]: 9 ends a photo prompt once its song has started, by
 * letting go of the photo (refusals arrive as exceptions, caught by the submitter).
 */
class IndexedFlowCollector(private val owner: Any?, private val kind: Int) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        // Kinds other than 9 ignore the response entirely.
        when (kind) {
            // An unsuccessful response leaves the captured photo in place; only success clears it.
            9 -> if (value.isSuccessful) {
                (owner as CameraViewModel).uiState.update { it.copy(capturedImageUri = null) }
            }
        }
    }
}
