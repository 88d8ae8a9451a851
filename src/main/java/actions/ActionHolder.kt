package actions

import kotlinx.coroutines.CoroutineScope
import app.lifecycle.emitOnce
import app.lifecycle.emitTimer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Runs an action in a scope: once for every signal on effects, and, for whoever collects events,
 * again and again with delayMillis between the runs.
 */
class ActionHolder(val delayMillis: Long, val scope: CoroutineScope, val action: () -> Any) {
    constructor(scope: CoroutineScope, action: () -> Any) : this(0L, scope, action)

    /**
     * With no replay, a signal sent while nobody collects is lost. The one extra buffer slot lets
     * tryEmit succeed once while the collector is busy, and a second tryEmit then returns false.
     */
    val effects = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * A cold flow: each collector gets its own timer, which runs only while it is collected.
     */
    val events: Flow<Any?> = flow { emitTimer(this@ActionHolder) }

    /** Runs the action once more. */
    fun notifyChanged() {
        scope.launch { emitOnce() }
    }

    init {
        // The collector starts in the constructor, so a scope that is already cancelled means
        // effects are never acted on.
        scope.launch { effects.collect { action() } }
    }
}
