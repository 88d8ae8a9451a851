/*
 * Sends a finished recording's output URI as a VideoRecorded event; a non-Finalize event makes the
 * cast throw.
 */
package app.capture

import androidx.camera.video.VideoRecordEvent

suspend fun OutputUriEmitter(viewModel: CameraViewModel, result: VideoRecordEvent) {
    val uri = (result as VideoRecordEvent.Finalize).outputResults.outputUri
    val mutableSharedFlow = viewModel.events
    val videoRecorded = VideoRecorded(uri = uri)
    mutableSharedFlow.emit(videoRecorded)
}
