package app.paywall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import app.clip.ComposeSlotRenderer

/**
 * Composable content pieces sharing one [state]; [kind] selects the content. (Kinds 0 to 4 and the last case are in
 * SubscriptionContentLambdaLeftOutKinds.kt, out of the build.)
 */
class SubscriptionContentLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 carries the Composer and p2 carries the change flags as a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                5 -> {
                    @Suppress("UNCHECKED_CAST")
                    Card(
                        content = rememberComposableLambda(-862015310, true, ComposeSlotRenderer(state, 3))
                            as @Composable ColumnScope.() -> Unit
                    )
                }
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    Card(
                        content = rememberComposableLambda(1555816553, true, ComposeSlotRenderer(state, 4))
                            as @Composable ColumnScope.() -> Unit
                    )
                }
                else -> error("SubscriptionContentLambda kind $kind")
            }
        }
        // Runs the content on the composer handed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
        // The result is always Unit.
        return Unit
    }
}
