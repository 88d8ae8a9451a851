/*
 * Flow collector singleton whose emit accepts only null: null yields Unit, any other value throws
 * ClassCastException.
 */
package app.onboarding.welcome;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class NullEmitter implements FlowCollector {
    public static final NullEmitter INSTANCE = new NullEmitter();

    @Override // flow.FlowCollector
    public final Object emit(Object instance, Continuation continuation) {
        if (instance != null) {
            throw new ClassCastException();
        }
        return Unit.INSTANCE;
    }
}
