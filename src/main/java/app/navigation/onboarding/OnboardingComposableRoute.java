package app.navigation.onboarding;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import animation.AnimatedContentScope;

import checks.ArgumentChecks;

import com.google.android.gms.internal.measurement.C1_2;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberScreenKt;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import functions.Function0;
import functions.Function1;
import functions.Function4;

import lang.Unit;

import app.settings.MediaSurface;

import app.onboarding.callbacks.NavigationAction;

import owners.ViewModelStoreOwners;

import params.ViewModelParams;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposerKey;

import utils.SystemThemeUtils;

/**
 * Compose destination body for two onboarding screens, chosen by kind. Each constructor fixes
 * kind, so field meanings differ per kind: argument is a second callback (0) or a Context (1), and
 * navigation is a NavHostController (0) or a RegistrationViewModel (1).
 */
public final class OnboardingComposableRoute implements Function4 {
    // Selects which destination this instance renders.
    public final int kind;
    public final Function0 callback;
    public final Object argument;
    public final Object navigation;

    /**
     * Builds the kind 0 route. The casts in invoke rely on this pairing, so mixing constructors
     * with other field types fails with ClassCastException.
     */
    public OnboardingComposableRoute(Function0 callback, Function0 secondCallback, NavHostController navHostController) {
        this.kind = 0;
        this.callback = callback;
        this.argument = secondCallback;
        this.navigation = navHostController;
    }

    /**
     * Builds the kind 1 route. argument must be the Context and navigation the RegistrationViewModel that
     * the default branch casts them to.
     */
    public OnboardingComposableRoute(Context context, Function0 callback, RegistrationViewModel navHostState) {
        this.kind = 1;
        this.argument = context;
        this.callback = callback;
        this.navigation = navHostState;
    }

    @Override
    public final Object invoke(Object receiver, Object entry, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope scope = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                // Rejects a null scope or back stack entry before any group is opened, so no
                // composer state is left half written.
                ArgumentChecks.checkComposableArgs((Number) changedArg, scope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreOwners.current(composerImpl);
                // Composition without an owner cannot scope a ViewModel, so this fails fast rather
                // than creating an unscoped instance.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelParams factoryParams = MediaSurface.rememberFactoryParams(viewModelStoreOwner, composerImpl);
                composerImpl.V(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // Owners without default extras fall back to an empty set, so the factory receives
                // no saved state or arguments from them.
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel = SystemThemeUtils.obtainViewModel(ValidatePhoneNumberViewModel.class, viewModelStoreOwner, factoryParams, defaultViewModelCreationExtras, composerImpl);
                // Two closes balance the two groups opened just before the ViewModel lookup;
                // removing either leaves the composer's group stack unbalanced.
                composerImpl.p(false);
                composerImpl.p(false);
                ValidatePhoneNumberViewModel validatePhoneNumberViewModel = (ValidatePhoneNumberViewModel) viewModel;
                composerImpl.U(426221355);
                Function0 firstCallback = this.callback;
                boolean firstChanged = composerImpl.f(firstCallback);
                Function0 secondCallback = (Function0) this.argument;
                // Uses the non-short-circuit |, so both callbacks are always checked and their
                // change slots stay recorded for the next pass.
                boolean callbacksChanged = composerImpl.f(secondCallback) | firstChanged;
                Object remembered = composerImpl.K();
                ComposerKey empty = ComposerCompanion.EMPTY;
                // The reducer is rebuilt only when a callback instance changes or on first
                // composition; otherwise the cached one is reused so the screen sees a stable
                // lambda.
                if (callbacksChanged || remembered == empty) {
                    remembered = new MviReducer(firstCallback, secondCallback, 0);
                    composerImpl.e0(remembered);
                }
                Function1 reducer = (Function1) remembered;
                composerImpl.p(false);
                composerImpl.U(426230466);
                NavHostController navHostController = (NavHostController) this.navigation;
                boolean navControllerChanged = composerImpl.h(navHostController);
                Object rememberedAction = composerImpl.K();
                // Same remember pattern keyed on the controller, so a new NavHostController yields
                // a fresh action instead of one bound to the old controller.
                if (navControllerChanged || rememberedAction == empty) {
                    rememberedAction = new NavigationAction(navHostController, 25);
                    composerImpl.e0(rememberedAction);
                }
                Function0 navigationAction = (Function0) rememberedAction;
                composerImpl.p(false);
                // The constant 8 is passed through unchanged as the changed mask for the screen.
                ValidatePhoneNumberScreenKt.ValidatePhoneNumberScreen(validatePhoneNumberViewModel, reducer, navigationAction, composerImpl, 8);
                return Unit.a;
            default:
                AnimatedContentScope scope2 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entry;
                Composer composer2 = (Composer) composerArg;
                ArgumentChecks.checkComposableArgs((Number) changedArg, scope2, "$this$composable", navBackStackEntry2, "it");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner2 = ViewModelStoreOwners.current(composerImpl2);
                if (viewModelStoreOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelParams factoryParams2 = MediaSurface.rememberFactoryParams(viewModelStoreOwner2, composerImpl2);
                composerImpl2.V(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                CreationExtras defaultViewModelCreationExtras2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel2 = SystemThemeUtils.obtainViewModel(OnboardingUsernameHandleViewModel.class, viewModelStoreOwner2, factoryParams2, defaultViewModelCreationExtras2, composerImpl2);
                composerImpl2.p(false);
                composerImpl2.p(false);
                OnboardingUsernameHandleViewModel onboardingUsernameHandleViewModel = (OnboardingUsernameHandleViewModel) viewModel2;
                composerImpl2.U(-832149629);
                Context context = (Context) this.argument;
                boolean contextChanged = composerImpl2.h(context);
                Function0 usernameCallback = this.callback;
                // Context, callback and state are each compared every pass; all three feed one
                // key, so a change in any rebuilds the continue callback.
                boolean usernameCallbackChanged = contextChanged | composerImpl2.f(usernameCallback);
                RegistrationViewModel navHostState = (RegistrationViewModel) this.navigation;
                boolean inputsChanged = usernameCallbackChanged | composerImpl2.h(navHostState);
                Object rememberedCallback = composerImpl2.K();
                if (inputsChanged || rememberedCallback == ComposerCompanion.EMPTY) {
                    rememberedCallback = new ScreenAction(0, context, usernameCallback, navHostState);
                    composerImpl2.e0(rememberedCallback);
                }
                Function0 onContinue = (Function0) rememberedCallback;
                composerImpl2.p(false);
                // The value 0 marks no parameters as known stable, so the callee compares them
                // itself.
                C1_2.b(onboardingUsernameHandleViewModel, onContinue, composerImpl2, 0);
                return Unit.a;
        }
    }
}
