package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda(key, tracked = true, block) in compiled form (same as T0.c_2.c). */
object ComposableLambdas {
    /**
     * Arguments pass to T0.c_2.c in order.
     */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = T0.c_2.c(key, block, composer)
    /**
     * This makes the same call as rememberComposableLambda; the two names are interchangeable.
     */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = T0.c_2.c(key, block, composer)
}
