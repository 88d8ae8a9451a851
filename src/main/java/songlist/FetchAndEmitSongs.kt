/*
 * Builds an i_2 from the integer 1 and the four handlers, in the order primary, completion,
 * secondary, tertiary. It then passes that i_2 to c on the view model's pendingActionsState shared
 * flow.
 */
package songlist

import Rb.i_2

class FetchAndEmitSongs(
    private val viewModel: SongListViewModel,
    private val primaryHandler: Function1<*, Unit>,
    private val completionHandler: () -> Unit,
    private val secondaryHandler: Function1<*, Unit>,
    private val tertiaryHandler: Function1<*, Unit>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Collects the pending actions for as long as the scope lives
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.pendingActionsState.c(
            i_2(
                1,
                primaryHandler,
                completionHandler,
                secondaryHandler,
                tertiaryHandler
            )
        )
    }
}
