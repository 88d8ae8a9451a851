/*
 * Renders one of two onboarding destinations inside a Compose navigation graph: the phone
 * validation screen for kind 0 and the username handle screen otherwise. Each call to invoke
 * receives the animated scope, back stack entry, composer and change flags, then resolves the
 * screen's ViewModel from the current ViewModelStoreOwner. It then builds a callback object and
 * caches it in the composer's remembered slots, rebuilding it only when a captured input reports a
 * change. This gives the screen the same instance across recompositions, and the groups opened on
 * the composer are closed in reverse order before the screen is called.
 */
package app.navigation.onboarding;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;

import g.f_2;

import com.google.android.gms.internal.measurement.C1_2;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberScreenKt;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import N7.s_2;

import app.onboarding.callbacks.NavigationAction;

import W2.b_2;

import androidx.lifecycle.ViewModelProvider;

import androidx.compose.runtime.Composer;

import Kb.o_2;

/**
 * Compose destination body for two onboarding screens, chosen by kind. Each constructor fixes
 * kind, so field meanings differ per kind: argument is a second callback (0) or a Context (1), and
 * navigation is a NavHostController (0) or a RegistrationViewModel (1).
 */
public final class OnboardingComposableRoute implements Function4<Object, Object, Object, Object, Object> {
    // Selects which destination this instance renders.
    public final int kind;
    /**
     * Kind 0 passes this to MviReducer as its first callback and kind 1 passes it to ScreenAction.
     * Both kinds key the cache on it with the equality-based changed.
     */
    public final Function0 callback;
    public final Object argument;
    public final Object navigation;

    /**
     * Builds the kind 0 route; secondCallback is stored in argument and becomes the second
     * callback of the MviReducer.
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
                f_2.s((Number) changedArg, scope, "$this$composable", navBackStackEntry, "it");
                Composer composerImpl = composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = b_2.a(composerImpl);
                // Without an owner no ViewModel can be resolved, so rendering stops with
                // IllegalStateException before the screen is reached.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factoryParams = s_2.k(viewModelStoreOwner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that do not supply default creation extras fall back to
                // CreationExtras.Empty.
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The returned ViewModel is cast to ValidatePhoneNumberViewModel below, so the
                // class literal here and that cast must name the same type.
                ViewModel viewModel = o_2.B(ValidatePhoneNumberViewModel.class, viewModelStoreOwner, factoryParams, defaultViewModelCreationExtras, composerImpl);
                // Closes the groups opened with keys 1729797275 and 1890788296, innermost first;
                // leaving either open would unbalance the composer's group stack.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                ValidatePhoneNumberViewModel validatePhoneNumberViewModel = (ValidatePhoneNumberViewModel) viewModel;
                composerImpl.startReplaceGroup(426221355);
                Function0 firstCallback = this.callback;
                boolean firstChanged = composerImpl.changed(firstCallback);
                Function0 secondCallback = (Function0) this.argument;
                // The non-short-circuit | makes both changed calls run on every pass, so the
                // composer records the current value of each callback even when the first already
                // differs.
                boolean callbacksChanged = composerImpl.changed(secondCallback) | firstChanged;
                Object remembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Empty marks a slot with nothing remembered yet, as on first composition.
                // Otherwise the MviReducer is reused, so recomposing with the same two callbacks
                // hands the screen the identical reducer.
                if (callbacksChanged || remembered == empty) {
                    remembered = new MviReducer(firstCallback, secondCallback, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                // MviReducer must implement Function1 for this cast to succeed.
                Function1 reducer = (Function1) remembered;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(426230466);
                NavHostController navHostController = (NavHostController) this.navigation;
                // changedInstance compares by reference, so a different NavHostController object
                // rebuilds the NavigationAction even if it would compare equal.
                boolean navControllerChanged = composerImpl.changedInstance(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (navControllerChanged || rememberedAction == empty) {
                    rememberedAction = new NavigationAction(navHostController, 25);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 navigationAction = (Function0) rememberedAction;
                composerImpl.endReplaceGroup();
                // The screen receives the resolved view model, the cached reducer and the cached
                // navigation action, all stable while their inputs are unchanged.
                ValidatePhoneNumberScreenKt.ValidatePhoneNumberScreen(validatePhoneNumberViewModel, reducer, navigationAction, composerImpl, 8);
                return Unit.INSTANCE;
            // Serves the kind 1 constructor and repeats the same ViewModel lookup, here for
            // OnboardingUsernameHandleViewModel.
            default:
                AnimatedContentScope scope2 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entry;
                Composer composer2 = (Composer) composerArg;
                f_2.s((Number) changedArg, scope2, "$this$composable", navBackStackEntry2, "it");
                Composer composerImpl2 = composer2;
                composerImpl2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner2 = b_2.a(composerImpl2);
                if (viewModelStoreOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factoryParams2 = s_2.k(viewModelStoreOwner2, composerImpl2);
                composerImpl2.startReplaceableGroup(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                CreationExtras defaultViewModelCreationExtras2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel2 = o_2.B(OnboardingUsernameHandleViewModel.class, viewModelStoreOwner2, factoryParams2, defaultViewModelCreationExtras2, composerImpl2);
                composerImpl2.endReplaceableGroup();
                composerImpl2.endReplaceableGroup();
                OnboardingUsernameHandleViewModel onboardingUsernameHandleViewModel = (OnboardingUsernameHandleViewModel) viewModel2;
                composerImpl2.startReplaceGroup(-832149629);
                Context context = (Context) this.argument;
                boolean contextChanged = composerImpl2.changedInstance(context);
                Function0 usernameCallback = this.callback;
                // All three inputs are combined with |, so a change in only the Context, the
                // callback or the RegistrationViewModel forces a new ScreenAction. The Context and
                // state are compared by reference and the callback by equality.
                boolean usernameCallbackChanged = contextChanged | composerImpl2.changed(usernameCallback);
                RegistrationViewModel navHostState = (RegistrationViewModel) this.navigation;
                boolean inputsChanged = usernameCallbackChanged | composerImpl2.changedInstance(navHostState);
                Object rememberedCallback = composerImpl2.rememberedValue();
                if (inputsChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new ScreenAction(0, context, usernameCallback, navHostState);
                    composerImpl2.updateRememberedValue(rememberedCallback);
                }
                // ScreenAction must implement Function0 for this cast; the cached instance, not a
                // new one per pass, is passed on below.
                Function0 onContinue = (Function0) rememberedCallback;
                composerImpl2.endReplaceGroup();
                C1_2.b(onboardingUsernameHandleViewModel, onContinue, composerImpl2, 0);
                return Unit.INSTANCE;
        }
    }
}
