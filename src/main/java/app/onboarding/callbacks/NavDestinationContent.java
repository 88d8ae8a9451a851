/*
 * Supplies the composable body of an account destination bound to two navigation controllers. On
 * each composition it checks its arguments and fetches an AccountViewModel scoped to the current
 * ViewModelStoreOwner. It then builds seven click callbacks, each a NavigationAction that pairs
 * one controller with an action index from 0 to 6. Every callback is remembered in its own replace
 * group and rebuilt only when its controller changes or no value is stored yet, so recomposition
 * hands the same objects to the screen. The view model and the callbacks are finally passed to
 * a2_2.c.
 */
package app.onboarding.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.account.AccountViewModel;

import viewmodels.SystemThemeUtils;

import androidx.compose.runtime.Composer;

import app.settings.MediaSurface;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.google.android.gms.internal.measurement.a2_2;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import checks.Hashing;

import owners.LocalViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import extras.CreationExtrasEmpty;


public final class NavDestinationContent implements Function4 {
    /**
     * Inner controller, used by action indices 0, 2, 5 and 6.
     */
    public final NavHostController $navController;
    /**
     * Outer controller, used by action indices 1, 3 and 4.
     */
    public final NavHostController $parentController;

    public NavDestinationContent(NavHostController navHostController, NavHostController navHostController2) {
        this.$navController = navHostController;
        this.$parentController = navHostController2;
    }

    @Override
    public final Object invoke(Object objectA, Object objectB, Object objectC, Object objectD) {
        AnimatedContentScope composableScope = (AnimatedContentScope) objectA;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) objectB;
        Composer composer = (Composer) objectC;
        Hashing.checkComposableArgs((Number) objectD, composableScope, "$this$composable", navBackStackEntry, "it");
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
        // A missing owner stops composition with an exception rather than returning a ViewModel.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory viewModelScope = MediaSurface.createFactory(owner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // Extras come from the owner when it offers defaults, otherwise the empty instance is
        // used.
        CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtrasEmpty.INSTANCE;
        ViewModel viewModel = SystemThemeUtils.getViewModel(AccountViewModel.class, owner, viewModelScope, creationExtras, composerImpl);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        AccountViewModel accountViewModel = (AccountViewModel) viewModel;
        // Each callback sits in its own replace group keyed by a fixed integer, so the slot read
        // by rememberedValue belongs to that callback alone. Reusing a key or reordering groups
        // would hand one callback another's stored value.
        composerImpl.startReplaceGroup(-1624720969);
        NavHostController navController = this.$navController;
        // A different controller instance invalidates the stored callback, so the callback never
        // navigates through an outdated controller.
        boolean changed = composerImpl.changed(navController);
        Object callback = composerImpl.rememberedValue();
        Object composerKeyEmpty = Composer.Companion.getEmpty();
        // The callback is rebuilt when the controller changed or the slot is still empty on first
        // composition. Otherwise the stored NavigationAction is reused, which keeps its identity
        // stable for the screen.
        if (changed || callback == composerKeyEmpty) {
            callback = new NavigationAction(navController, 0);
            composerImpl.updateRememberedValue(callback);
        }
        Function0 clickCallback = (Function0) callback;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1624710474);
        NavHostController parentController = this.$parentController;
        boolean changed2 = composerImpl.changed(parentController);
        Object callback2 = composerImpl.rememberedValue();
        if (changed2 || callback2 == composerKeyEmpty) {
            callback2 = new NavigationAction(parentController, 1);
            composerImpl.updateRememberedValue(callback2);
        }
        Function0 clickCallback2 = (Function0) callback2;
        // Each helper call closes the previous group, opens the next one and reports a change of the key
        boolean changed3 = Hashing.changedInNewGroup(composerImpl, false, -1624677952, navController);
        Object callback3 = composerImpl.rememberedValue();
        if (changed3 || callback3 == composerKeyEmpty) {
            callback3 = new NavigationAction(navController, 2);
            composerImpl.updateRememberedValue(callback3);
        }
        Function0 clickCallback3 = (Function0) callback3;
        // Indices 3 and 4 bind the parent controller while 2, 5 and 6 bind the inner one, so keep
        // each index paired with its controller when editing.
        boolean changed4 = Hashing.changedInNewGroup(composerImpl, false, -1624686218, parentController);
        Object callback4 = composerImpl.rememberedValue();
        if (changed4 || callback4 == composerKeyEmpty) {
            callback4 = new NavigationAction(parentController, 3);
            composerImpl.updateRememberedValue(callback4);
        }
        Function0 clickCallback4 = (Function0) callback4;
        boolean changed5 = Hashing.changedInNewGroup(composerImpl, false, -1624714976, parentController);
        Object callback5 = composerImpl.rememberedValue();
        if (changed5 || callback5 == composerKeyEmpty) {
            callback5 = new NavigationAction(parentController, 4);
            composerImpl.updateRememberedValue(callback5);
        }
        Function0 clickCallback5 = (Function0) callback5;
        boolean changed6 = Hashing.changedInNewGroup(composerImpl, false, -1624702332, navController);
        Object callback6 = composerImpl.rememberedValue();
        if (changed6 || callback6 == composerKeyEmpty) {
            callback6 = new NavigationAction(navController, 5);
            composerImpl.updateRememberedValue(callback6);
        }
        Function0 clickCallback6 = (Function0) callback6;
        boolean changed7 = Hashing.changedInNewGroup(composerImpl, false, -1624694692, navController);
        Object callback7 = composerImpl.rememberedValue();
        if (changed7 || callback7 == composerKeyEmpty) {
            callback7 = new NavigationAction(navController, 6);
            composerImpl.updateRememberedValue(callback7);
        }
        Function0 clickCallback7 = (Function0) callback7;
        // Closes the last group opened by changedInNewGroup, which keeps starts and ends balanced.
        composerImpl.endReplaceGroup();
        // The callbacks are passed in index order 0 to 6, and the trailing 8 and 0 are passed
        // through as flag arguments.
        a2_2.c(accountViewModel, clickCallback, clickCallback2, clickCallback3, clickCallback4, clickCallback5, clickCallback6, clickCallback7, composerImpl, 8, 0);
        return Unit.INSTANCE;
    }
}
