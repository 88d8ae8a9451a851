/*
 * Collects billing plan actions from a flow and reacts to each one. An App Store plan click only
 * switches the loading state on, a Google Play plan click starts a purchase through the Purchases
 * shared instance, and a close click runs the stored close callback. Any other action type throws
 * NoWhenBranchMatchedException. emit finishes without suspending and returns Unit.INSTANCE.
 */
package app.paywall;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;

import app.util.ContextUtils;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PurchaseEventCollector implements FlowCollector<Object> {
    public final BillingViewModel viewModel;
    public final Function0 onClose;
    public final Context context;
    public final MutableState<Boolean> loadingState;

    public PurchaseEventCollector(MutableState<Boolean> stateHolder, Context context, Function0 clickCallback, BillingViewModel billingViewModel) {
        this.viewModel = billingViewModel;
        this.onClose = clickCallback;
        this.context = context;
        this.loadingState = stateHolder;
    }

    @Override
    public final Object emit(Object billingPlanAction, Continuation continuation) {
        BillingPlanAction billingPlanAction2 = (BillingPlanAction) billingPlanAction;
        if (billingPlanAction2 instanceof OnAppleAppStorePlanClicked) {
            // Only the shared loading state changes here; no purchase starts and the view model's
            // loading flag is left as it was.
            this.loadingState.setValue(Boolean.TRUE);
        } else if (billingPlanAction2 instanceof OnGooglePlayStorePlanClicked) {
            Activity findActivity = ContextUtils.findActivity(this.context);
            // A purchase needs an Activity. If none is found from the context, the click does
            // nothing and loading is not set.
            if (findActivity != null) {
                BillingViewModel billingViewModel = this.viewModel;
                billingViewModel.setLoading(true);
                PurchaseParams build = new PurchaseParams.Builder(findActivity, ((OnGooglePlayStorePlanClicked) billingPlanAction2).getRevCatPlan()).build();
                // Two PurchaseResultCallback instances over the same view model, told apart by 0
                // and 1, are given to purchaseWith as its two result handlers.
                ListenerConversionsCommonKt.purchaseWith(Purchases.Companion.getSharedInstance(), build, new PurchaseResultCallback(billingViewModel, 0), new PurchaseResultCallback(billingViewModel, 1));
            }
        } else if (billingPlanAction2 instanceof OnCloseClicked) {
            this.onClose.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
