@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.songs

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** RefreshCoroutine.kt's refreshCoroutine (hide the sheet) as the launchable class ActionCallbackFactory names. */
class RefreshCoroutine(private val repository: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the hide animation ends. It throws CancellationException if the hide is
     * interrupted.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.hide()
}
