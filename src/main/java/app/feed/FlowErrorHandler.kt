package app.feed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the library's requests; the kind tells which request failed. The error is
 * recorded and the request's flow ends.
 */
class FlowErrorHandler(private val viewModel: MySongsViewModel, private val kind: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        ExceptionLogger(viewModel, exception)
    }
}
