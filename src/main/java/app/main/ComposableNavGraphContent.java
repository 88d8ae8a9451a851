/*
 * Navigation destination content for the home screen. On each composition it builds or reuses
 * three callbacks tied to the NavHostController, then shows HomeScreenEntry with the
 * HomeViewModel, the controller and those callbacks. Each callback sits in a remembered slot
 * inside one replace group. A slot is rebuilt only when the controller instance changes or the
 * slot has never been written, so callback identity stays stable across recompositions.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.navigation.onboarding.ReturnCallback;
import app.onboarding.callbacks.NavigationAction;
import app.home.HomeScreenEntry;
import app.home.HomeViewModel;
import app.util.Hashing;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class ComposableNavGraphContent implements Function4<Object, Object, Object, Object, Object> {
    public final HomeViewModel owner;
    public final NavHostController navController;

    public ComposableNavGraphContent(NavHostController navController, HomeViewModel owner) {
        this.owner = owner;
        this.navController = navController;
    }

    @Override 
    public final Object invoke(Object scope, Object backStackEntry, Object composer, Object changed) {
        AnimatedContentScope composableScope = (AnimatedContentScope) scope;
        NavBackStackEntry entryHandle = (NavBackStackEntry) backStackEntry;
        Composer composerHandle = (Composer) composer;
        Hashing.validateParams((Number) changed, composableScope, "$this$composable", entryHandle, "it");
        // The replace group brackets exactly the three remember slots. endReplaceGroup must come
        // after the third slot and before HomeScreenEntry so that slot positions line up on every
        // recomposition.
        composerHandle.startReplaceGroup(1015618321);
        NavHostController nav = this.navController;
        Composer cm = composerHandle;
        boolean navChanged = cm.changedInstance(nav);
        Object cached = cm.rememberedValue();
        // Composer.Companion.getEmpty is the marker that rememberedValue returns for a slot that
        // has never been written, so comparing against it detects first composition.
        Object empty = Composer.Companion.getEmpty();
        // Rebuilds if the controller instance differs from the previous composition or on first
        // composition. Otherwise the stored NavigationAction is reused unchanged.
        if (navChanged || cached == empty) {
            cached = new NavigationAction(nav, 29);
            cm.updateRememberedValue(cached);
        }
        Function0 onBack = (Function0) cached;
        NavHostController nav2 = this.navController;
        // Hashing.changedWithKey gets a group key and the controller. Like navChanged above, its
        // boolean decides whether the RefreshContinuation is rebuilt.
        boolean cached2 = Hashing.changedWithKey(cm, false, 1015629491, nav2);
        Object cached3 = cm.rememberedValue();
        if (cached2 || cached3 == empty) {
            cached3 = new RefreshContinuation(nav2, 0);
            cm.updateRememberedValue(cached3);
        }
        Function0 onRefresh = (Function0) cached3;
        NavHostController nav3 = this.navController;
        boolean cached4 = Hashing.changedWithKey(cm, false, 1015637778, nav3);
        Object cached5 = cm.rememberedValue();
        // The same rebuild rule guards the third slot. Its callback is cast to Function1 rather
        // than Function0 because it takes an argument.
        if (cached4 || cached5 == empty) {
            cached5 = new ReturnCallback(nav3, 2);
            cm.updateRememberedValue(cached5);
        }
        Function1 onNavigate = (Function1) cached5;
        // Closes the group opened above before the screen is emitted, so the screen's own groups
        // are not nested inside the callback group.
        cm.endReplaceGroup();
        HomeViewModel vm = this.owner;
        NavHostController nav4 = this.navController;
        HomeScreenEntry.show(vm, nav4, onBack, onRefresh, onNavigate, cm, 0);
        return Unit.INSTANCE;
    }

}
