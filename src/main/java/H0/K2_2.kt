/*
 * Shows a snackbar for plain-code callers holding a continuation: bit 1 of mask (value 2) drops
 * actionLabel, and the result is COROUTINE_SUSPENDED or the finished SnackbarResult.
 */
package H0

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** SnackbarHostState.showSnackbar$default(host, message, actionLabel, continuation, mask). */
object K2_2 {
    @JvmStatic
    fun b(host: SnackbarHostState, message: String, actionLabel: String?, continuation: Continuation<Any?>, mask: Int): Any? =
        suspend { host.showSnackbar(message, if (mask and 2 != 0) null else actionLabel) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
