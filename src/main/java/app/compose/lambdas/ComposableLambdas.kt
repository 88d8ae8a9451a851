package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda(key, tracked, block) in compiled form, as PlaylistScreenLambda calls it. */
object ComposableLambdas {
    /**
     * Arguments pass to T0.c_2.c in the same order, unchanged.
     */
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = T0.c_2.c(key, block, composer)
}
