package app.actions

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the message it is given in [host]'s snackbar, in [scope]; R8 merged these, [kind] tells the call sites apart. */
class SnackbarAction(private val scope: CoroutineScope, private val host: SnackbarHostState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        scope.launch { host.showSnackbar(message as String) }
    }
}
