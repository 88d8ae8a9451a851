package B

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import shims.cast

/** Library composables R8 parked here (c = an APP composable, added by its owner). */
object c_2 {
    /** Dialog({ onDismissRequest() }, properties, content) in compiled form. */
    @JvmStatic
    fun a(onDismissRequest: Function0<*>, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable () -> Unit>()
        // A null properties becomes DialogProperties(). Wrapping onDismissRequest drops its
        // result, so any Function0 is accepted.
        val c: @Composable () -> Unit = { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), body) }
        // The body runs at once in the caller's composer with changed 0; the incoming changed and
        // default are never read.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
