/*
 * Copies the current isVisible value of a Material 3 SheetState into a boolean Compose state each
 * time the coroutine runs. create passes the same two references to a new instance, and invoke
 * runs that instance once; the scope argument is cast but not used.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Copies the boolean reported by the source into the flag state. */
public final class SyncFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only read through isVisible; this body never changes the sheet.
     */
    public final SheetState source;
    public final MutableState flag;

    public SyncFlag(SheetState sourceState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = sourceState;
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncFlag(source, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncFlag) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Takes a single snapshot, so later visibility changes are not reflected until the body
        // runs again. The value is stored boxed, so readers that cast it to Boolean succeed.
        flag.setValue(Boolean.valueOf(source.isVisible()));
        return Unit.INSTANCE;
    }
}
