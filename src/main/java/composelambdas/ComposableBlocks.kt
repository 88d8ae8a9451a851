package composelambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import shims.cast

/** rememberComposableLambda(key, tracked = true, block) in compiled form, composer last. */
object ComposableBlocks {
    /**
     * This is the same call as ComposableLambdas.rememberComposableLambda. ComposableBlock below
     * instead uses composableLambdaInstance, which takes tracked explicitly and needs no composer.
     */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = T0.c_2.c(key, block, composer)
}

/** composableLambdaInstance(key, tracked, block), typed as a lazy list item's content. */
fun ComposableBlock(tracked: Boolean, key: Int, block: Any): @Composable LazyItemScope.() -> Unit =
    composableLambdaInstance(key, tracked, block).cast()
