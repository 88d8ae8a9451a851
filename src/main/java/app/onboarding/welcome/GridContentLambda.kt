/*
 * Serves two roles, chosen by arity. With arity 0 it takes a lazy grid scope and fills it from the
 * captured UiState: one item for each entry of content, a loading row only while loadingMore is
 * true, then a footer row in every case. With any other arity it takes a String, writes it into
 * the captured state, and then passes it to the captured callback, so the state already holds the
 * text when the callback runs.
 */
package app.onboarding.welcome

import androidx.compose.runtime.State as e1_2
import androidx.compose.runtime.MutableState as g0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.Consumer
import app.actions.PlaylistItemContent
import app.onboarding.SelectorLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope as i_2
import s0.A
import s0.x_2

/**
 * Arity 0 builds the playlist grid content; any other arity stores the new text
 * in the state and forwards it to the callback.
 */
class GridContentLambda : Function1<Any?, Any?> {

    /**
     * Picks the branch in invoke. The two-argument constructor always sets it to 0.
     */
    val arity: Int
    val captureOther: (String) -> Unit
    val captureState: g0_2<*>

    constructor(arity: Int, onQueryChange: (String) -> Unit, queryState: g0_2<*>) {
        this.arity = arity
        this.captureOther = onQueryChange
        this.captureState = queryState
    }

    /**
     * Because arity is 0 here, captureState must hold a UiState, since the grid branch casts it to
     * one.
     */
    constructor(queryState: g0_2<*>, onQueryChange: (String) -> Unit) {
        this.arity = 0
        this.captureState = queryState
        this.captureOther = onQueryChange
    }

    override fun invoke(p1: Any?): Any {
        when (arity) {
            0 -> {
                // Playlist grid: one item per playlist, then the optional loader and the footer.
                @Suppress("UNCHECKED_CAST")
                val queryState = captureState as e1_2<UiState>
                val onQueryChange = captureOther
                val grid = p1 as i_2

                val cells = queryState.value.content
                // Example: with 3 playlists in content, count is 3 and one item is added for each.
                val count = cells.size
                val key = NullResultLambda.instance
                val span = Consumer(25, key, cells)

                val itemLambda = PlaylistItemContent(2, cells, onQueryChange as (Any?) -> Unit)
                val itemContent = composableLambdaInstance(699646206, true, itemLambda)

                val intervalContent = grid as i_2
                intervalContent.A(count, span, itemContent)

                // Load more spinner: shown when pagination is in progress.
                if (queryState.value.loadingMore) {
                    x_2.a(
                        intervalContent,
                        SelectorLambda(8),
                        ComposableSingletons.bodyLambda,
                        5,
                    )
                }

                // Footer row after the loaded playlists.
                x_2.a(
                    intervalContent,
                    SelectorLambda(9),
                    ComposableSingletons.footerLambda,
                    5,
                )
            }
            else -> {
                // This branch expects a String, and any other argument type fails this cast.
                val text = p1 as String
                @Suppress("UNCHECKED_CAST")
                (captureState as g0_2<String>).value = text
                captureOther.invoke(text)
            }
        }
        return Unit
    }
}
