/*
 * Reports a camera start failure as a CameraError event, with a default message.
 */
package app.capture

suspend fun CameraStartFailureEmitter(viewModel: CameraViewModel, exception: Exception) {
    viewModel.events.emit(
        CameraError(
            message = exception.message ?: "Failed to start camera"
        ),
    )
}
