package app.tasks

import androidx.lifecycle.viewModelScope
import app.capture.CameraStartFailureEmitter
import app.capture.CameraViewModel
import java.util.concurrent.Future
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A listener picked by [kind]: 4 marks the camera ready once its provider future completes. */
class IndexedRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    /**
     * Kinds other than 4 do nothing.
     */
    override fun run() {
        when (kind) {
            4 -> {
                // Cast before the try, so a wrong second argument throws instead of being caught.
                val viewModel = second as CameraViewModel
                // get() rethrows the provider's failure as ExecutionException. That exception, and
                // InterruptedException, are both caught below.
                try {
                    (first as Future<*>).get()
                    // Set only after get() has returned without throwing.
                    viewModel.uiState.update { it.copy(cameraInitialized = true) }
                } catch (e: Exception) {
                    // No camera on this device, or the camera service failed to start.
                    viewModel.viewModelScope.launch { CameraStartFailureEmitter(viewModel, e) }
                }
            }
        }
    }
}
