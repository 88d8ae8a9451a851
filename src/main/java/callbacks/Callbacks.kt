package callbacks

import kotlinx.coroutines.CoroutineScope

// The function types callers in compiled form name: a click, a value handed on, an effect's block.

typealias ClickCallback = () -> Unit
typealias ValueCallback = (Any?) -> Unit
/**
 * A suspend block with a CoroutineScope receiver, the same shape as LaunchedEffect's block.
 */
typealias SuspendCallback = suspend CoroutineScope.() -> Unit
