/*
 * Copies plan name, plan presence and remaining credits from a subscription response into the view
 * model's UI state. create stores the response on a fresh instance; invokeSuspend derives the
 * three values and writes them with a compare-and-set retry loop. A null response is allowed and
 * yields an empty name, no plan and null credits.
 */
package app.account;

import kotlin.ResultKt;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;

public final class SubscriptionUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public Object subscription;

    public SubscriptionUpdater(AccountViewModel accountViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        SubscriptionUpdater subscriptionUpdater = new SubscriptionUpdater(this.viewModel, continuation);
        subscriptionUpdater.subscription = object;
        return subscriptionUpdater;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invokeSuspend never suspends, so it runs to completion here and any exception it throws
        // leaves this call.
        SubscriptionUpdater subscriptionUpdater = (SubscriptionUpdater)this.create((SubscriptionInfoResponse)object, (kotlin.coroutines.Continuation)object2);
        Unit unit = Unit.INSTANCE;
        subscriptionUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        UiState uiState;
        Object value;
        String planName;
        boolean hasPlan;
        Integer creditsLeft;
        ResultKt.throwOnFailure(object);
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse)this.subscription;
        MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
        // All three values are recomputed on every retry, including the plan search; they depend
        // only on the response, so a retry yields the same values.
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState)value;
            UsagePlanSchema plan;
            if (subscriptionInfoResponse == null || (plan = subscriptionInfoResponse.getPlan()) == null || (planName = plan.getName()) == null) {
                // Without a named current plan, fall back to the level-0 plan
                if (subscriptionInfoResponse != null) {
                    List<UsagePlanSchema> plans = subscriptionInfoResponse.getPlans();
                    if (plans != null) {
                        Iterator iterator = ((Iterable)plans).iterator();
                        UsagePlanSchema schema;
                        do {
                            // Reaching the end without finding a level-0 plan throws
                            // NoSuchElementException, and no state is written.
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            schema = (UsagePlanSchema)iterator.next();
                        } while (schema.getLevel() != 0);
                        planName = schema.getName();
                    } else {
                        planName = "";
                    }
                } else {
                    planName = "";
                }
            }
            // True whenever a current plan object exists, even if its name was null and the
            // level-0 name was used instead.
            hasPlan = (subscriptionInfoResponse != null ? subscriptionInfoResponse.getPlan() : null) != null;
            // Credits are boxed so that a null response can be told apart from zero credits.
            creditsLeft = subscriptionInfoResponse != null ? new Integer(subscriptionInfoResponse.getTotalCreditsLeft()) : null;
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy(uiState, planName, null, hasPlan, null, false, creditsLeft, 108)));
        return Unit.INSTANCE;
    }
}
