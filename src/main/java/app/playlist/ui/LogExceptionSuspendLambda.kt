package app.playlist.ui

import app.feed.ExceptionLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch step that records the failure (ExceptionLogger) and lets the flow end quietly; R8 merged these,
 * [kind] and [site] tell the call sites apart, [owner] is the caller (may be null).
 */
class LogExceptionSuspendLambda(private val kind: Int, private val owner: Any?, private val site: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        // With no owner, this lambda is logged as the source. The exception is not rethrown, so
        // the flow completes normally.
        ExceptionLogger(owner ?: this, exception)
    }
}
