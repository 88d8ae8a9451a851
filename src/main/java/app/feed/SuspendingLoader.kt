/*
 * Hides the sheet held in repository and suspends until the hide finishes; the scope argument and
 * the extra constructor's continuation are both unused.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.feed

import androidx.compose.material3.SheetState as ConnectivityChecker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendingLoader(private val repository: ConnectivityChecker) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ConnectivityChecker, continuation: Continuation<Unit>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
    }
}
