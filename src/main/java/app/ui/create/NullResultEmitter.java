/*
 * Singleton flow collector that accepts only null emissions, discards them and returns Unit,
 * throwing ClassCastException for anything else.
 */
package app.ui.create;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullResultEmitter implements FlowCollector {
    public static final NullResultEmitter INSTANCE = new NullResultEmitter();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only null values are expected here
        if (value != null) {
            throw new ClassCastException();
        }
        return Unit.INSTANCE;
    }
}
