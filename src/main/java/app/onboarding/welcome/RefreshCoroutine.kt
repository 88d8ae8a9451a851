/*
 * Wraps a SheetState so a coroutine launcher can call it. Invoking it suspends on hide() of that
 * state.
 */
package app.onboarding.welcome

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the state's b() action.
 */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshCoroutine(private val syncer: SheetState, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    syncer.hide()
    }
}
