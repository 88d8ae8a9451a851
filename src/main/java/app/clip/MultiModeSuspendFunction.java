/*
 * A three-argument suspend function whose kind decides how the first two arguments are cast. Kinds
 * 0 and 1 expect a FlowCollector and a Throwable, kind 2 a CoroutineScope and an Offset, kind 3 a
 * CoroutineScope and a Number, and any other kind a LayoutAnimationScope and an Offset. For each
 * call, invoke builds a new instance with the same kind, using the third argument as the
 * continuation, and runs its body. The body only rethrows a failed result, so every call returns
 * Unit. The arguments are cast but never used, so a wrong type still throws.
 */
package app.clip;

import functions.Function3;
import results.ResultKt;
import coroutines.CoroutineScope;
import flow.FlowCollector;
import geometry.Offset;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import layout.LayoutAnimationScope;
import suspend.SuspendLambda;

public final class MultiModeSuspendFunction extends SuspendLambda implements Function3 {
    /**
     * Passed into each copy made by invoke, so a copy takes the same branch in invokeSuspend as
     * the instance that made it.
     */
    public final int kind;

    public MultiModeSuspendFunction(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) first;
                Throwable cause = (Throwable) second;
                // A new instance is made on every call, so calls share no state.
                return new MultiModeSuspendFunction(3, (Continuation) third, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) first;
                Throwable cause2 = (Throwable) second;
                return new MultiModeSuspendFunction(3, (Continuation) third, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                // The packed offset is read and dropped; the cast still throws if the argument is
                // another type.
                long packedOffset = ((Offset) second).packedValue;
                return new MultiModeSuspendFunction(3, (Continuation) third, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope coroutineScope2 = (CoroutineScope) first;
                ((Number) second).floatValue();
                return new MultiModeSuspendFunction(3, (Continuation) third, 3).invokeSuspend(Unit.INSTANCE);
            default:
                LayoutAnimationScope layoutAnimationScope = (LayoutAnimationScope) first;
                long packedOffset2 = ((Offset) second).packedValue;
                return new MultiModeSuspendFunction(3, (Continuation) third, 4).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // All five branches are identical: rethrow a failed result, otherwise return Unit.
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }
}
