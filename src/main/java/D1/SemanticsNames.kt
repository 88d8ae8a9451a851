package D1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** SemanticsPropertyReceiver and its contentDescription setter under their short names. */
typealias x_2 = SemanticsPropertyReceiver

object v_2 {
    /**
     * Replaces any description already set on this receiver with this single value.
     */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
