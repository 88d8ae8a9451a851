/*
 * Emits Event.Initial into the view model's events flow when invoked; the scope and the secondary
 * constructor's continuation go unused.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InitialEmitLambda(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, continuation: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(Event.Initial)
    }
}
