/*
 * Collects the owner's events flow with an EventActionCollector built from action and 1, and
 * returns at once when owner is null.
 */
package app.actions

import app.callbacks.EventActionCollector

class OwnerCallbackTask(
    private val owner: ProfileViewModel?,
    private val action: () -> Unit
) {

    suspend fun run() {
        val song = owner ?: return
        song.events.collect(EventActionCollector(action, 1))
    }
}
