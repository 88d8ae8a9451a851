/*
 * Wraps clearHandleCoroutine and clearTargetCoroutineAlt in classes that are suspend functions
 * over a CoroutineScope, so each can be handed to launch with its sheet state already bound.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.screen

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// clearHandleCoroutine and clearTargetCoroutineAlt as the launchable classes ActionCallbackFactory names.

class ClearHandleCoroutine(private val target: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking the object forwards to clearHandleCoroutine, so any exception reaches the launching
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearHandleCoroutine(target)
}

class ClearTargetCoroutineAlt(private val target: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearTargetCoroutineAlt(target)
}
