package app.flow

import app.shape.ShapeProvider
import kotlinx.coroutines.flow.FlowCollector

// The owner is only supplied when this is used as the completion handler.
internal class DispatchContinuation(
    private val owner: ResourceOwner? = null,
) {
    /**
     * Requires a non-null owner; it throws if this instance was built without one. The collector
     * and cause are not used.
     */
    suspend fun reloadOnError(collector: FlowCollector<Any?>, cause: Throwable?) {
        owner!!.reload()
    }

    /**
     * The flag is ignored; the result is whatever the provider returns.
     */
    suspend fun provideShape(shape: ShapeProvider, flag: Boolean) = shape.provide()
}
