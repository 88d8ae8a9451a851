/*
 * Sends a single Unit signal through the holder's effects flow.
 */
package app.lifecycle

import actions.ActionHolder

suspend fun ActionHolder.emitOnce() {
    effects.emit(Unit)
}
