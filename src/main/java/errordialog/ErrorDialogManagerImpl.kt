/*
 * Publishes error dialog messages to collectors of a shared flow.
 */
package errordialog

import kotlinx.coroutines.flow.MutableSharedFlow

class ErrorDialogManagerImpl : TopLevelErrorManager {
    /**
     * No replay or buffer: with no collector, an emitted message is lost.
     */
    override val errors = MutableSharedFlow<ErrorDialogMessage>()

    override suspend fun showErrorDialog(message: ErrorDialogMessage) {
        errors.emit(message)
    }
}
