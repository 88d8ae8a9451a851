/*
 * A suspend function object that hides the wrapped sheet state when invoked, ignoring the scope it
 * is given.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
class SheetSuspendLambdaC(private val actionsConfig: SheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * The secondary constructor drops the continuation and keeps only the sheet state, so both
     * constructors build the same object.
     */
    constructor(actionsConfig: SheetState, continuation: Continuation<Unit>?) : this(actionsConfig)


    override suspend fun invoke(offlineMode: CoroutineScope) {
        actionsConfig.hide()
    }
}
