/*
 * Accepts only null items from a flow and fails with ClassCastException on any other value.
 */
package app.account;

import kotlin.Unit;

public final class NullSink implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public static final NullSink instance = new NullSink();

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        if (object != null) {
            throw new ClassCastException();
        }
        return Unit.INSTANCE;
    }
}
