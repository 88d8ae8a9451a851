package app.billing;

import Cb.Function4;

import L0.ComposerImpl;

import app.actions.DelegatingAction;

import app.onboarding.callbacks.NavigationAction;

import app.paywall.BillingViewModel;
import app.paywall.PlanScreenKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import ob.Unit;

/**
 * Body of the billing destination: gets the BillingViewModel from the current owner, builds the
 * screen's callbacks and shows PlanScreen.
 */
public final class ViewModelComposableRoute implements Function4 {
    public final Cb.a_2 $navState;
    public final NavHostController $navController;

    public ViewModelComposableRoute(Cb.a_2 navState, NavHostController navHostController) {
        this.$navState = navState;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        ComposerImpl composer = (ComposerImpl) obj3;
        g.f_2.s((Number) obj4, (j0.j_2) obj, "$this$composable", backStackEntry, "it");

        // Every group opened with V or U must be closed by a matching p(false) in the same order,
        // or the composer's slot table goes out of step.
        composer.V(1890788296);
        ViewModelStoreOwner owner = W2.b_2.a(composer);
        if (owner == null) {
            // The owner comes from the composition, so this route only works inside a host that
            // provides one.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        fb.f_2 factory = N7.s_2.k(owner, composer);
        composer.V(1729797275);

        // Owners without default creation extras get the fallback extras instead.
        V2.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
        ViewModel viewModelInstance = Kb.o_2.B(BillingViewModel.class, owner, factory, extras, composer);
        // These two close the groups opened at the owner lookup and the extras lookup.
        composer.p(false);
        composer.p(false);
        BillingViewModel viewModel = (BillingViewModel) viewModelInstance;

        composer.U(1693000410);
        Cb.a_2 navState = this.$navState;
        // Remember pattern: the callback is rebuilt only when navState changed or the slot is
        // still empty, so recompositions keep the same instance.
        boolean changed = composer.f(navState);
        Object cached = composer.K();
        L0.Y_2 composerKey = L0.l_2.a;
        if (changed || cached == composerKey) {
            cached = new DelegatingAction(navState, 7);
            composer.e0(cached);
        }
        Cb.a_2 callback2 = (Cb.a_2)cached;
        composer.p(false);

        composer.U(1693003949);
        NavHostController controller = this.$navController;
        // The five NavigationAction callbacks differ only in their selector, 9 to 13, and each is
        // cached against the same controller.
        boolean changedController = composer.h(controller);
        Object cachedController= composer.K();
        if (changedController || cachedController == composerKey) {
            cachedController = new NavigationAction(controller, 9);
            composer.e0(cachedController);
        }
        Cb.a_2 callback3 = (Cb.a_2)cachedController;

        boolean changedController2 = g.f_2.u(composer, false, 1693009333, controller);
        Object cachedController2 = composer.K();
        if (changedController2 || cachedController2 == composerKey) {
            cachedController2 = new NavigationAction(controller, 10);
            composer.e0(cachedController2);
        }
        Cb.a_2 callback4 = (Cb.a_2)cachedController2;
        boolean changedController3 = g.f_2.u(composer, false, 1693014833, controller);
        Object cachedController3 = composer.K();
        if (changedController3 || cachedController3 == composerKey) {
            cachedController3 = new NavigationAction(controller, 11);
            composer.e0(cachedController3);
        }
        Cb.a_2 callback5 = (Cb.a_2)cachedController3;
        boolean changedController4 = g.f_2.u(composer, false, 1693020274, controller);
        Object cachedController4 = composer.K();
        if (changedController4 || cachedController4 == composerKey) {
            cachedController4 = new NavigationAction(controller, 12);
            composer.e0(cachedController4);
        }
        Cb.a_2 callback6 = (Cb.a_2)cachedController4;
        boolean changedController5 = g.f_2.u(composer, false, 1693025562, controller);
        Object cachedController5 = composer.K();
        if (changedController5 || cachedController5 == composerKey) {
            cachedController5 = new NavigationAction(controller, 13);
            composer.e0(cachedController5);
        }
        Cb.a_2 callback7 = (Cb.a_2)cachedController5;
        // Closes the last callback group before the screen is drawn.
        composer.p(false);
        PlanScreenKt.PlanScreen(viewModel, callback2, callback3, callback4, callback5, callback6, callback7, composer, 8);
        return Unit.INSTANCE;
    }
}
