/*
 * Suspend action that, when run in a coroutine scope, suspends on the sheet state's hide call. The
 * extra constructor ignores its continuation and builds the same runner.
 */
package app.playlist.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ResultFlow
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
class SuspendActionRunner(
    private val loader: ResultFlow
) : suspend (CoroutineScope) -> Unit {
    constructor(loader: ResultFlow, continuation: Continuation<Unit>?) : this(loader)

    override suspend fun invoke(scope: CoroutineScope) {
        loader.hide()
    }
}
