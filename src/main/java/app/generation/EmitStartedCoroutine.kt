/*
 * Emits BooleanEventNone, which carries no value, on the view model's events flow.
 */
package app.generation

import app.events.BooleanEventNone

internal suspend fun CreateScreenViewModel.emitStartedCoroutine() {
    events.emit(BooleanEventNone)
}
