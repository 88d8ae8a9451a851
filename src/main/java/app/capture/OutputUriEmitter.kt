package app.capture

import S.Q_2
import S.W_2

/**
 * Throws ClassCastException unless the result is a Q_2.
 */
suspend fun OutputUriEmitter(viewModel: CameraViewModel, result: W_2) {
    val uri = (result as Q_2).b.a
    val mutableSharedFlow = viewModel.events
    val videoRecorded = VideoRecorded(uri = uri)
    mutableSharedFlow.emit(videoRecorded)
}
