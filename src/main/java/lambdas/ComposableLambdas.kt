package lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Box content in compiled form (scope, composer, changed). */
typealias ComposableContent = (BoxScope, Composer, Int) -> Unit

/**
 * The key must stay the same for a call site across recompositions, or a new lambda instance is
 * made.
 */
object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) (same as T0.c_2.c). */
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = T0.c_2.c(key, block, composer)
}
