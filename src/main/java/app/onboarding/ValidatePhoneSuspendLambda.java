/*
 * Coroutine body that collects the view model's effect flow and hands each emitted effect to a
 * ValidatePhoneCollector built around the given block. The label field drives the resume state
 * machine: 0 starts collection, 1 means collection has resumed, and any other value is rejected.
 */
package app.onboarding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneCollector;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ValidatePhoneSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ValidatePhoneNumberViewModel screenState;
    /**
     * Callback given to the ValidatePhoneCollector; create copies it and the view model into each
     * new instance.
     */
    public final Function1 block;

    public ValidatePhoneSuspendLambda(ValidatePhoneNumberViewModel validatePhoneNumberViewModel, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.screenState = validatePhoneNumberViewModel;
        this.block = function1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, so its label starts at 0 and is not shared with this
        // one.
        return new ValidatePhoneSuspendLambda(this.screenState, this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ValidatePhoneSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            ResultKt.throwOnFailure(result);
            SharedFlow events = this.screenState.getEffectFlow();
            ValidatePhoneCollector collector = new ValidatePhoneCollector(this.block);
            // label must be 1 before collect can suspend, so a later resumption takes the else
            // branch instead of starting a second collection.
            this.label = 1;
            if (events.collect(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                // Any label other than 0 or 1 means the state machine was resumed without being
                // started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
