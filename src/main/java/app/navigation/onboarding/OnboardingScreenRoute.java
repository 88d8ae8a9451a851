package app.navigation.onboarding;

import app.util.ParcelAndComposeUtils;

import app.flow2.AppViewModel;

import app.main.MainViewModel;
import app.main.ViewModelActions;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import animation.AnimatedContentScope;

import checks.ArgumentChecks;

import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenKt;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;

import compose.ComposeViewModel;

import datastore.DataStoreReader;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import functions.Function0;
import functions.Function1;
import functions.Function4;

import app.actions.DelegatingAction;

import lang.Unit;

import app.settings.MediaSurface;

import owners.ViewModelStoreOwners;

import params.ViewModelParams;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import utils.SystemThemeUtils;

/**
 * Compose destination body for several onboarding screens. The type of target depends on kind:
 * RegistrationViewModel for 0, Function0 for 1, AppViewModel for 2, and MainViewModel for any other value.
 */
public final class OnboardingScreenRoute implements Function4 {
    // Selects which destination this instance renders.
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with the matching target type. A mismatch only surfaces as a
     * ClassCastException when the destination is composed.
     */
    public OnboardingScreenRoute(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver, Object entry, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope scope = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                ArgumentChecks.checkComposableArgs((Number) changedArg, scope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreOwners.current(composerImpl);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelParams factoryParams = MediaSurface.rememberFactoryParams(viewModelStoreOwner, composerImpl);
                // This group and the one above are closed by the two p(false) calls after the
                // lookup, keeping the group stack balanced.
                composerImpl.V(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel = SystemThemeUtils.obtainViewModel(OnboardingWhatsYourNameViewModel.class, viewModelStoreOwner, factoryParams, defaultViewModelCreationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                OnboardingWhatsYourNameViewModel onboardingWhatsYourNameViewModel = (OnboardingWhatsYourNameViewModel) viewModel;
                composerImpl.U(-832160666);
                RegistrationViewModel loggedInMainNavHostState = (RegistrationViewModel) this.target;
                // The callback is keyed on the state instance, so swapping the RegistrationViewModel
                // rebuilds it and a stale state is not kept.
                boolean stateChanged = composerImpl.h(loggedInMainNavHostState);
                Object remembered = composerImpl.K();
                if (stateChanged || remembered == ComposerCompanion.EMPTY) {
                    remembered = new app.image.decode.DispatchingThunk(loggedInMainNavHostState, 3);
                    composerImpl.e0(remembered);
                }
                Function0 onContinue = (Function0) remembered;
                composerImpl.p(false);
                ParcelAndComposeUtils.WhatsYourNameScreen(onboardingWhatsYourNameViewModel, onContinue, composerImpl, 0);
                return Unit.a;
            case 1:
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
                // With no HasDefaultViewModelProviderFactory owner, empty extras are used.
                CreationExtras defaultViewModelCreationExtras2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel2 = SystemThemeUtils.obtainViewModel(OnboardingAllowNotificationsReducer.class, viewModelStoreOwner2, factoryParams2, defaultViewModelCreationExtras2, composerImpl2);
                composerImpl2.p(false);
                composerImpl2.p(false);
                OnboardingAllowNotificationsReducer onboardingAllowNotificationsReducer = (OnboardingAllowNotificationsReducer) viewModel2;
                composerImpl2.U(-832113220);
                Function0 callback = (Function0) this.target;
                // The wrapper is rebuilt only when the callback identity changes, so passing a
                // fresh lambda each recomposition defeats the caching.
                boolean callbackChanged = composerImpl2.f(callback);
                Object remembered2 = composerImpl2.K();
                if (callbackChanged || remembered2 == ComposerCompanion.EMPTY) {
                    remembered2 = new DelegatingAction(callback, 21);
                    composerImpl2.e0(remembered2);
                }
                Function0 onContinue2 = (Function0) remembered2;
                composerImpl2.p(false);
                OnboardingAllowNotificationsScreenKt.OnboardingAllowNotificationsScreen(onboardingAllowNotificationsReducer, onContinue2, composerImpl2, 0);
                return Unit.a;
            case 2:
                AnimatedContentScope scope3 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) entry;
                Composer composer3 = (Composer) composerArg;
                ArgumentChecks.checkComposableArgs((Number) changedArg, scope3, "$this$composable", navBackStackEntry3, "it");
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                composerImpl3.V(1890788296);
                ViewModelStoreOwner viewModelStoreOwner3 = ViewModelStoreOwners.current(composerImpl3);
                if (viewModelStoreOwner3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelParams factoryParams3 = MediaSurface.rememberFactoryParams(viewModelStoreOwner3, composerImpl3);
                composerImpl3.V(1729797275);
                HasDefaultViewModelProviderFactory factoryOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                CreationExtras defaultViewModelCreationExtras3 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel3 = SystemThemeUtils.obtainViewModel(ComposeViewModel.class, viewModelStoreOwner3, factoryParams3, defaultViewModelCreationExtras3, composerImpl3);
                composerImpl3.p(false);
                composerImpl3.p(false);
                ComposeViewModel composeViewModel = (ComposeViewModel) viewModel3;
                composerImpl3.U(1336085627);
                AppViewModel appViewModel = (AppViewModel) this.target;
                // The event handler is cached per AppViewModel instance, so a stable handler
                // reaches render across recompositions.
                boolean appViewModelChanged = composerImpl3.h(appViewModel);
                Object remembered3 = composerImpl3.K();
                if (appViewModelChanged || remembered3 == ComposerCompanion.EMPTY) {
                    remembered3 = new app.account.OnboardingCallbackLambda(appViewModel, 10);
                    composerImpl3.e0(remembered3);
                }
                Function1 onEvent = (Function1) remembered3;
                composerImpl3.p(false);
                DataStoreReader.render(composeViewModel, onEvent, composerImpl3, 0);
                return Unit.a;
            // This branch also handles any kind above 2. It skips the ViewModel lookup and only
            // remembers an action tied to the MainViewModel.
            default:
                AnimatedContentScope scope4 = (AnimatedContentScope) receiver;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) entry;
                Composer composer4 = (Composer) composerArg;
                ArgumentChecks.checkComposableArgs((Number) changedArg, scope4, "$this$composable", navBackStackEntry4, "it");
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.U(1015604461);
                MainViewModel mainViewModel = (MainViewModel) this.target;
                boolean mainViewModelChanged = composerImpl4.h(mainViewModel);
                Object remembered4 = composerImpl4.K();
                if (mainViewModelChanged || remembered4 == ComposerCompanion.EMPTY) {
                    remembered4 = new ViewModelActions(mainViewModel, 2);
                    composerImpl4.e0(remembered4);
                }
                Function0 onAction = (Function0) remembered4;
                composerImpl4.p(false);
                // Null selects the host's own default for the first argument.
                NameNavHostKt.NameNavHost(null, onAction, composerImpl4, 0, 1);
                return Unit.a;
        }
    }
}
