/*
 * Coroutine block that only awaits expand on the wrapped sheet state. The constructor taking a
 * continuation keeps the state alone.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.material3.SheetState as ConnectivityChecker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FeedRetryLambda(private val repository: ConnectivityChecker) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ConnectivityChecker, continuation: Continuation<Unit>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) {
        repository.expand()
    }
}
