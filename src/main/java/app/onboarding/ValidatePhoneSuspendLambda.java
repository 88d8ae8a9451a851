package app.onboarding;

import Cb.k;
import Cb.n_2;
import Nb.z;
import Qb.Y_2;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneCollector;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;
import kotlin.KotlinNothingValueException;
import ob.E_2;
import ub.i_2;

/**
 * Suspend lambda that collects the view model's events into a collector wrapping block. It never
 * returns normally.
 */
public final class ValidatePhoneSuspendLambda extends i_2 implements n_2 {
    public int label;
    public final ValidatePhoneNumberViewModel screenState;
    public final k block;

    public ValidatePhoneSuspendLambda(ValidatePhoneNumberViewModel validatePhoneNumberViewModel, k function1, sb.c_2 continuation) {
        super(2, continuation);
        this.screenState = validatePhoneNumberViewModel;
        this.block = function1;
    }

    @Override
    public final sb.c_2 create(Object value, sb.c_2 continuation) {
        return new ValidatePhoneSuspendLambda(this.screenState, this.block, continuation);
    }

    /**
     * Each call creates a fresh instance, so label state is never shared between invocations.
     * invokeSuspend either suspends or throws, so COROUTINE_SUSPENDED is the only result it can
     * yield.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ValidatePhoneSuspendLambda) create((z) coroutineScope, (sb.c_2) continuation)).invokeSuspend(E_2.a);
        return tb.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 coroutineSingletons = tb.a_2.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            Db.a_2.C(result);
            Y_2 events = this.screenState.events;
            ValidatePhoneCollector collector = new ValidatePhoneCollector(this.block);
            // Set before collecting so that a resumption enters the label-1 branch.
            this.label = 1;
            if (events.a.c(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only labels 0 and 1 exist; any other label means a resume without a prior invoke.
            if (currentLabel != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            Db.a_2.C(result);
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
