package Nb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines launch$default under its short name (mask bit 0 = context, bit 1 = start take their defaults). */
object B_2 {
    /**
     * Bit 0 gives EmptyCoroutineContext and bit 1 CoroutineStart.DEFAULT, whatever was passed. If
     * a bit is clear and its argument is null, this throws NullPointerException. For example, mask
     * 3 ignores both arguments.
     */
    @JvmStatic
    fun t(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, block)

    /** The same with start always default (R8 dropped that parameter here). */
    @JvmStatic
    fun e(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
