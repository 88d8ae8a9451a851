package T0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl (internal) as compiled Kotlin callers name it: the type, and `b_2(tracked, key, block)`. */
typealias b_2 = ComposableLambda

/**
 * The argument order differs from the call: tracked comes first here, key first in
 * composableLambdaInstance.
 */
fun b_2(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
