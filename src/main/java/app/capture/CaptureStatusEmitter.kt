package app.capture

import S.Q_2
import S.W_2

/**
 * Throws ClassCastException unless the result is a Q_2, and the error text is the string form of
 * its c field.
 */
suspend fun CaptureStatusEmitter(viewModel: CameraViewModel, result: W_2) {
    viewModel.events.emit(
        CameraError(message = (result as Q_2).c.toString()),
    )
}
