/*
 * Builds the create-mode destination's content: each call resolves a CreateViewModel from the
 * current ViewModelStoreOwner, remembers three callbacks, and passes them with the route to
 * AppUtils.CreateModeScreen. The selection callback wraps the stored Function0. The forward and
 * back callbacks wrap the NavHostController with NavAction kinds 3 and 4. Each remembered callback
 * is rebuilt only when its input reports a change or the slot holds the marker l_2.a, so
 * recompositions reuse the same instances. Every start and end group call must stay paired and in
 * this order.
 */
package app.ui.create;

import androidx.compose.runtime.Composer;
import L0.l_2;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;

import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.main.NavAction;

import app.onboarding.forms.AppUtils;

import app.playlist.UnitInvokeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CreateModeSelectionCallbacks implements Function4 {
    public final Function0 $onModeSelected;
    public final NavHostController navController;
    public final String route;

    public CreateModeSelectionCallbacks(Function0 clickCallback, NavHostController navHostController, String route) {
        this.$onModeSelected = clickCallback;
        this.navController = navHostController;
        this.route = route;
    }

    /**
     * Generic bridge that casts the four arguments to their typed forms, runs the typed overload
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Number) changed);
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, Number changedFlags) {
        g.f_2.s(changedFlags, composableScope, "$this$composable", navBackStackEntry, "it");
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = W2.b_2.a(composerImpl);
        // A view model cannot be scoped without an owner, so composition fails here.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        } else {
            ViewModelProvider.Factory viewModelFactory = N7.s_2.k(owner, composerImpl);

            composerImpl.startReplaceableGroup(1729797275);
            // Uses the owner's own default creation extras when it offers them, and V2.a_2.b
            // otherwise.
            CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;

            ViewModel viewModel = Kb.o_2.B(CreateViewModel.class, owner, viewModelFactory, creationExtras, composerImpl);

            // Closes the inner group first, then the outer group opened before the owner lookup.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();

            CreateViewModel createViewModel = (CreateViewModel) viewModel;

            composerImpl.startReplaceGroup(-52377628);
            boolean changed = composerImpl.changed(this.$onModeSelected);
            Object key = l_2.a;
            Object cachedModeCallback = composerImpl.rememberedValue();
            // For example, on the first composition the slot holds the marker, so the adapter is
            // created and stored, and later passes reuse it until the callback changes.
            if (changed || cachedModeCallback == key) {
                cachedModeCallback = new UnitInvokeAdapter(this.$onModeSelected, 7);
                composerImpl.updateRememberedValue(cachedModeCallback);
            }
            Function0 onModeSelected = (Function0) cachedModeCallback;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(-52373558);
            boolean changed1 = composerImpl.changedInstance(this.navController);
            Object cachedNavCallback = composerImpl.rememberedValue();

            Function0 onForwardNav;
            if (changed1 || cachedNavCallback == key) {
                cachedNavCallback = new NavAction(this.navController, 3);
                composerImpl.updateRememberedValue(cachedNavCallback);
            }
            onForwardNav = (Function0) cachedNavCallback;

            // The back callback's rebuild flag comes from g.f_2.u, which is given the controller.
            changed1 = g.f_2.u(composerImpl, false, -52369077, this.navController);
            NavHostController controller = this.navController;
            cachedNavCallback = composerImpl.rememberedValue();

            Function0 onBackNavAction;
            if (changed1 || cachedNavCallback == key) {
                cachedNavCallback = new NavAction(controller, 4);
                composerImpl.updateRememberedValue(cachedNavCallback);
            }
            onBackNavAction = (Function0) cachedNavCallback;

            composerImpl.endReplaceGroup();
            AppUtils.CreateModeScreen(createViewModel, onModeSelected, onForwardNav, onBackNavAction, this.route, composerImpl, 0);
        }
    }
}
