package app.flow2

import errordialog.ErrorDialogMessage

/** A screen state that can carry an error dialog's title and message, as the error card slot reads it. */
interface FlowState {
    /**
     * A null value means there is no title or message for the error card.
     */
    val errorDialogMessaging: ErrorDialogMessage?
}
