/*
 * Reports a failed photo capture as a CameraError event, with a default message when the exception
 * has none.
 */
package app.capture

import androidx.camera.core.ImageCaptureException

suspend fun CaptureFailureEmitter(viewModel: CameraViewModel, exception: ImageCaptureException) {
    viewModel.events.emit(
        CameraError(
            message = exception.message ?: "Photo capture failed"
        ),
    )
}
