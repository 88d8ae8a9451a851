package app.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Song-sheet callbacks that start a coroutine in [scope], R8-merged; [kind] tells the call sites apart (2, 7, 10):
 * each hides the sheet ([target] its state), with or without the value a callback of one argument is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchAction(private val scope: CoroutineScope, private val target: Any, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            2, 7, 10 -> scope.launch { (target as SheetState).hide() }
            else -> error("LaunchAction kind $kind")
        }
    }

    override fun invoke(value: Any?) = invoke()
}
