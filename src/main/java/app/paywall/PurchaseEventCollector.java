package app.paywall;

import app.functions.ClickCallback;
import app.flow.ValueCollector;

import app.runtime.StateHolder;

import android.app.Activity;
import android.content.Context;

import app.settings.MediaSurface;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import kotlin.NoWhenBranchMatchedException;

import app.continuations.CoroutineContinuation;
import app.core.UnitValue;

/**
 * Handles plan actions from the view model: loading flag, store purchase or closing.
 */
public final class PurchaseEventCollector implements ValueCollector {
    public final BillingViewModel viewModel;
    public final ClickCallback onClose;
    public final Context context;
    public final StateHolder loadingState;

    public PurchaseEventCollector(StateHolder stateHolder, Context context, ClickCallback clickCallback, BillingViewModel billingViewModel) {
        this.viewModel = billingViewModel;
        this.onClose = clickCallback;
        this.context = context;
        this.loadingState = stateHolder;
    }

    @Override
    public final Object emit(Object billingPlanAction, CoroutineContinuation continuation) {
        BillingPlanAction billingPlanAction2 = (BillingPlanAction) billingPlanAction;
        if (billingPlanAction2 instanceof OnAppleAppStorePlanClicked) {
            // Only sets the loading state; no purchase is started for this action here.
            this.loadingState.setValue(Boolean.TRUE);
        } else if (billingPlanAction2 instanceof OnGooglePlayStorePlanClicked) {
            Activity findActivity = MediaSurface.findActivity(this.context);
            // Without an Activity no purchase can be launched, so the click is silently ignored
            // and loading is not set.
            if (findActivity != null) {
                BillingViewModel billingViewModel = this.viewModel;
                // Loading is set before the purchase starts; the two callbacks (kinds 0 and 1)
                // receive the outcome.
                billingViewModel.setLoading(true);
                PurchaseParams build = new PurchaseParams.Builder(findActivity, ((OnGooglePlayStorePlanClicked) billingPlanAction2).revCatPlan).build();
                ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(), build, new PurchaseResultCallback(billingViewModel, 0), new PurchaseResultCallback(billingViewModel, 1));
            }
        } else if (billingPlanAction2 instanceof OnCloseClicked) {
            this.onClose.invoke();
        } else {
            // Any action type not listed above fails loudly instead of being dropped.
            throw new NoWhenBranchMatchedException();
        }
        return UnitValue.INSTANCE;
    }
}
