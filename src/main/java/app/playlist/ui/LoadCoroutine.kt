/*
 * Suspend function object that calls expand() on the ConnectivityChecker sheet state when invoked;
 * it ignores the scope argument, and the secondary constructor discards its continuation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.playlist.ui

import androidx.compose.material3.SheetState as ConnectivityChecker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadCoroutine(val repository: ConnectivityChecker) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ConnectivityChecker, continuation: Continuation<Unit>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) {
        repository.expand()
    }
}
