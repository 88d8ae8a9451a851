/*
 * Reports a recording error as a CameraError; the event must be a Finalize, or the cast throws.
 */
package app.capture

import androidx.camera.video.VideoRecordEvent

suspend fun CaptureStatusEmitter(viewModel: CameraViewModel, result: VideoRecordEvent) {
    viewModel.events.emit(
        CameraError(message = (result as VideoRecordEvent.Finalize).cause.toString()),
    )
}
