/*
 * Renders one of four onboarding destinations in a Compose navigation graph, chosen by kind, each
 * using its single captured target. Kinds 0 to 2 first resolve a screen ViewModel from the current
 * ViewModelStoreOwner inside two nested replaceable groups. They then cache a callback built from
 * target in the composer's remembered slots. The default branch skips the ViewModel lookup and
 * only caches an action around the MainViewModel. Each cached callback is rebuilt only when target
 * reports a change or nothing is remembered yet, so screens see a stable callback across
 * recompositions.
 */
package app.navigation.onboarding;

import app.util.ParcelAndComposeUtils;

import app.flow2.AppViewModel;

import app.main.MainViewModel;
import app.main.ViewModelActions;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.animation.AnimatedContentScope;

import g.f_2;

import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenKt;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;

import compose.ComposeViewModel;

import datastore.DataStoreReader;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.actions.DelegatingAction;

import kotlin.Unit;

import N7.s_2;

import W2.b_2;

import androidx.lifecycle.ViewModelProvider;

import androidx.compose.runtime.Composer;

import Kb.o_2;

/**
 * Compose destination body for several onboarding screens. The type of target depends on kind:
 * RegistrationViewModel for 0, Function0 for 1, AppViewModel for 2, and MainViewModel for any other value.
 */
public final class OnboardingScreenRoute implements Function4<Object, Object, Object, Object, Object> {
    // Selects which destination this instance renders.
    public final int kind;
    /**
     * Holds whichever input the chosen branch needs and is cast on every invocation. A target of
     * the wrong type for kind therefore fails with ClassCastException only when the destination
     * renders.
     */
    public final Object target;

    /**
     * No check ties kind to target here; any kind other than 0, 1 or 2 takes the default branch
     * and expects a MainViewModel.
     */
    public OnboardingScreenRoute(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver, Object entry, Object composerArg, Object changedArg) {
        // Every branch first calls f_2.s with the change flags, scope and entry, then casts each
        // raw argument to its Compose or navigation type.
        switch (this.kind) {
            case 0:
                AnimatedContentScope scope = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                f_2.s((Number) changedArg, scope, "$this$composable", navBackStackEntry, "it");
                Composer composerImpl = composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = b_2.a(composerImpl);
                // A missing owner aborts rendering with IllegalStateException; the same check
                // repeats in kinds 1 and 2 but not in the default branch.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factoryParams = s_2.k(viewModelStoreOwner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Falls back to CreationExtras.Empty when the owner offers no default extras.
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = o_2.B(OnboardingWhatsYourNameViewModel.class, viewModelStoreOwner, factoryParams, defaultViewModelCreationExtras, composerImpl);
                // Closes the two replaceable groups in reverse order of opening; an unbalanced
                // pair would corrupt the composer's group structure.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // The cast must match the class literal passed above; a mismatch throws
                // ClassCastException.
                OnboardingWhatsYourNameViewModel onboardingWhatsYourNameViewModel = (OnboardingWhatsYourNameViewModel) viewModel;
                composerImpl.startReplaceGroup(-832160666);
                RegistrationViewModel loggedInMainNavHostState = (RegistrationViewModel) this.target;
                // The callback is keyed on the state instance, so swapping the RegistrationViewModel
                // rebuilds it and a stale state is not kept.
                boolean stateChanged = composerImpl.changedInstance(loggedInMainNavHostState);
                Object remembered = composerImpl.rememberedValue();
                // Empty means nothing has been remembered in this slot yet, as on the first
                // composition.
                if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                    // Each call of the cached lambda creates a new EmitUsernameHandleEvent and
                    // passes the RegistrationViewModel's viewModelScope, which is cancelled when
                    // that view model is cleared.
                    remembered = (Function0) () -> Nb.B_2.t(androidx.lifecycle.ViewModelKt.getViewModelScope(loggedInMainNavHostState), null, null, new EmitUsernameHandleEvent(loggedInMainNavHostState, null), 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onContinue = (Function0) remembered;
                // Ends the replace group opened with key -832160666 before the screen is composed,
                // so the remembered slot belongs to this branch only.
                composerImpl.endReplaceGroup();
                // Receives the cached lambda, so recomposing with the same state instance does not
                // hand the screen a new callback.
                ParcelAndComposeUtils.WhatsYourNameScreen(onboardingWhatsYourNameViewModel, onContinue, composerImpl, 0);
                return Unit.INSTANCE;
            case 1:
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
                ViewModel viewModel2 = o_2.B(OnboardingAllowNotificationsReducer.class, viewModelStoreOwner2, factoryParams2, defaultViewModelCreationExtras2, composerImpl2);
                composerImpl2.endReplaceableGroup();
                composerImpl2.endReplaceableGroup();
                OnboardingAllowNotificationsReducer onboardingAllowNotificationsReducer = (OnboardingAllowNotificationsReducer) viewModel2;
                composerImpl2.startReplaceGroup(-832113220);
                Function0 callback = (Function0) this.target;
                // changed compares with equals rather than by reference, so an equal but distinct
                // callback keeps the cached DelegatingAction.
                boolean callbackChanged = composerImpl2.changed(callback);
                Object remembered2 = composerImpl2.rememberedValue();
                if (callbackChanged || remembered2 == Composer.Companion.getEmpty()) {
                    // DelegatingAction is built with the callback and the constant 21 and must
                    // implement Function0 for the cast below.
                    remembered2 = new DelegatingAction(callback, 21);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                Function0 onContinue2 = (Function0) remembered2;
                composerImpl2.endReplaceGroup();
                OnboardingAllowNotificationsScreenKt.OnboardingAllowNotificationsScreen(onboardingAllowNotificationsReducer, onContinue2, composerImpl2, 0);
                return Unit.INSTANCE;
            // Resolves ComposeViewModel and caches a one-argument callback around the AppViewModel
            // instead of a no-argument one.
            case 2:
                AnimatedContentScope scope3 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) entry;
                Composer composer3 = (Composer) composerArg;
                f_2.s((Number) changedArg, scope3, "$this$composable", navBackStackEntry3, "it");
                Composer composerImpl3 = composer3;
                composerImpl3.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner3 = b_2.a(composerImpl3);
                if (viewModelStoreOwner3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factoryParams3 = s_2.k(viewModelStoreOwner3, composerImpl3);
                composerImpl3.startReplaceableGroup(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                CreationExtras defaultViewModelCreationExtras3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel3 = o_2.B(ComposeViewModel.class, viewModelStoreOwner3, factoryParams3, defaultViewModelCreationExtras3, composerImpl3);
                composerImpl3.endReplaceableGroup();
                composerImpl3.endReplaceableGroup();
                ComposeViewModel composeViewModel = (ComposeViewModel) viewModel3;
                composerImpl3.startReplaceGroup(1336085627);
                AppViewModel appViewModel = (AppViewModel) this.target;
                // Compared by reference, so replacing the AppViewModel with another instance
                // rebuilds the OnboardingCallbackLambda.
                boolean appViewModelChanged = composerImpl3.changedInstance(appViewModel);
                Object remembered3 = composerImpl3.rememberedValue();
                if (appViewModelChanged || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new app.account.OnboardingCallbackLambda(appViewModel, 10);
                    composerImpl3.updateRememberedValue(remembered3);
                }
                // OnboardingCallbackLambda is cast to Function1, so it takes one argument, unlike
                // the Function0 callbacks of the other branches.
                Function1 onEvent = (Function1) remembered3;
                composerImpl3.endReplaceGroup();
                // The ComposeViewModel and the cached one-argument callback are passed on
                // together.
                DataStoreReader.render(composeViewModel, onEvent, composerImpl3, 0);
                return Unit.INSTANCE;
            // Opens only a replace group. With no ViewModel to resolve, this branch needs no
            // ViewModelStoreOwner and never throws the missing-owner error.
            default:
                AnimatedContentScope scope4 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) entry;
                Composer composer4 = (Composer) composerArg;
                f_2.s((Number) changedArg, scope4, "$this$composable", navBackStackEntry4, "it");
                Composer composerImpl4 = composer4;
                composerImpl4.startReplaceGroup(1015604461);
                MainViewModel mainViewModel = (MainViewModel) this.target;
                // A new MainViewModel instance rebuilds the ViewModelActions, while recomposing
                // with the same instance reuses the remembered one.
                boolean mainViewModelChanged = composerImpl4.changedInstance(mainViewModel);
                Object remembered4 = composerImpl4.rememberedValue();
                if (mainViewModelChanged || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new ViewModelActions(mainViewModel, 2);
                    composerImpl4.updateRememberedValue(remembered4);
                }
                Function0 onAction = (Function0) remembered4;
                composerImpl4.endReplaceGroup();
                // The cached action goes in as the second argument; the first is null here.
                NameNavHostKt.NameNavHost(null, onAction, composerImpl4, 0, 1);
                return Unit.INSTANCE;
        }
    }
}
