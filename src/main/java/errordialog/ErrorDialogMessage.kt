/*
 * Holds the title, message and action of an error dialog, with hand-written value equality over
 * all three fields.
 */
package errordialog

class ErrorDialogMessage(val errorTitle: String,
                         val errorMessage: String,
                         val callToAction: () -> Unit
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDialogMessage) return false

        if (errorTitle != other.errorTitle) return false
        if (errorMessage != other.errorMessage) return false
        // callToAction is compared with its own equals, so two messages with the same text can be
        // unequal when they hold different function objects.
        if (callToAction != other.callToAction) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the factor 31, so equal messages always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = errorTitle.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + callToAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorDialogMessaging(errorTitle=$errorTitle, errorMessage=$errorMessage, callToAction=$callToAction)"
    }

}
