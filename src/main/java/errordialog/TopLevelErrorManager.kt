package errordialog

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-wide error dialogs: whatever is shown goes to [errors], which the shell collects. */
interface TopLevelErrorManager {
    /**
     * This is mutable, so callers can emit straight into it without going through showErrorDialog.
     */
    val errors: MutableSharedFlow<ErrorDialogMessage>

    suspend fun showErrorDialog(message: ErrorDialogMessage)
}
