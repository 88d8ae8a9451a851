package app.player.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composable lambda's body written as a class: compiled callers (rememberComposableLambda, a
 * slot's content) invoke it as (Composer, changed), which runs [Content].
 */
abstract class ComposableContent : (Composer, Int) -> Unit {
    @Composable
    abstract fun Content()

    override fun invoke(composer: Composer, changed: Int) {
        // Wrapping Content lets it run against an explicit composer. It always gets 0 as changed,
        // so nothing is skipped.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The same for a lazy list item's content: invoked as (item scope, Composer, changed). */
abstract class ItemContent : (Any?, Composer, Int) -> Unit {
    @Composable
    abstract fun Content()

    /**
     * scope is dropped, so Content gets no item scope.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
