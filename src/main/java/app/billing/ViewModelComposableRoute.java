/*
 * Renders the plan destination. It obtains a BillingViewModel scoped to the current
 * ViewModelStoreOwner, remembers six callbacks, and hands them with the view model to PlanScreen.
 * One callback wraps the navState function. The other five wrap the NavHostController, each with
 * its own NavigationAction mode from 9 to 13. Each callback is rebuilt only when its captured
 * value has changed or its slot holds composerKey, so a recomposition with the same inputs passes
 * PlanScreen the same callback objects.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import app.actions.DelegatingAction;

import app.onboarding.callbacks.NavigationAction;

import app.paywall.BillingViewModel;
import app.paywall.PlanScreenKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class ViewModelComposableRoute implements Function4 {
    public final Function0 $navState;
    public final NavHostController $navController;

    public ViewModelComposableRoute(Function0 navState, NavHostController navHostController) {
        this.$navState = navState;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        g.f_2.s((Number) obj4, obj, "$this$composable", backStackEntry, "it");

        // Every group that is opened must be closed by a matching end call in the same order,
        // or the composer's slot table goes out of step.
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = W2.b_2.a(composer);
        // Without an owner there is no store to hold the view model, so composition stops with
        // this exception.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = N7.s_2.k(owner, composer);
        composer.startReplaceableGroup(1729797275);

        // Owners that expose default creation extras pass them through, and any other owner gets
        // the fixed fallback V2.a_2.b.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
        ViewModel viewModelInstance = Kb.o_2.B(BillingViewModel.class, owner, factory, extras, composer);
        // The two end calls close the groups opened above, the inner one first.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        BillingViewModel viewModel = (BillingViewModel) viewModelInstance;

        composer.startReplaceGroup(1693000410);
        Function0 navState = this.$navState;
        // changed compares navState with the value stored at the last composition by equality,
        // while the controller blocks below use changedInstance, which compares by reference.
        boolean changed = composer.changed(navState);
        Object cached = composer.rememberedValue();
        Object composerKey = L0.l_2.a;
        // Rebuilt when navState changed or when the slot holds composerKey; otherwise the
        // DelegatingAction stored on an earlier pass is reused.
        if (changed || cached == composerKey) {
            cached = new DelegatingAction(navState, 7);
            composer.updateRememberedValue(cached);
        }
        Function0 callback2 = (Function0)cached;
        composer.endReplaceGroup();

        composer.startReplaceGroup(1693003949);
        NavHostController controller = this.$navController;
        boolean changedController = composer.changedInstance(controller);
        Object cachedController= composer.rememberedValue();
        if (changedController || cachedController == composerKey) {
            cachedController = new NavigationAction(controller, 9);
            composer.updateRememberedValue(cachedController);
        }
        Function0 callback3 = (Function0)cachedController;

        // The next four blocks repeat this remember pattern for the same controller and differ
        // only in the NavigationAction mode, 10 through 13. Each block takes its decision from the
        // boolean returned just before it.
        boolean changedController2 = g.f_2.u(composer, false, 1693009333, controller);
        Object cachedController2 = composer.rememberedValue();
        if (changedController2 || cachedController2 == composerKey) {
            cachedController2 = new NavigationAction(controller, 10);
            composer.updateRememberedValue(cachedController2);
        }
        Function0 callback4 = (Function0)cachedController2;
        boolean changedController3 = g.f_2.u(composer, false, 1693014833, controller);
        Object cachedController3 = composer.rememberedValue();
        if (changedController3 || cachedController3 == composerKey) {
            cachedController3 = new NavigationAction(controller, 11);
            composer.updateRememberedValue(cachedController3);
        }
        Function0 callback5 = (Function0)cachedController3;
        boolean changedController4 = g.f_2.u(composer, false, 1693020274, controller);
        Object cachedController4 = composer.rememberedValue();
        if (changedController4 || cachedController4 == composerKey) {
            cachedController4 = new NavigationAction(controller, 12);
            composer.updateRememberedValue(cachedController4);
        }
        Function0 callback6 = (Function0)cachedController4;
        boolean changedController5 = g.f_2.u(composer, false, 1693025562, controller);
        Object cachedController5 = composer.rememberedValue();
        if (changedController5 || cachedController5 == composerKey) {
            cachedController5 = new NavigationAction(controller, 13);
            composer.updateRememberedValue(cachedController5);
        }
        Function0 callback7 = (Function0)cachedController5;
        // Closes the group opened before the first controller callback, after all five controller
        // callbacks are remembered.
        composer.endReplaceGroup();
        // PlanScreen takes the callbacks by position: the navState wrapper first, then modes 9 to
        // 13 in order, so reordering them changes which action each slot runs.
        PlanScreenKt.PlanScreen(viewModel, callback2, callback3, callback4, callback5, callback6, callback7, composer, 8);
        return Unit.INSTANCE;
    }
}
