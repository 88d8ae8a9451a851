/*
 * Supplies the content of two navigation destinations through one Function4 class whose variant
 * field picks the branch. Each call receives the animated scope, the back-stack entry, the
 * Composer and a changed-flags number, and checks the scope and entry through
 * Hashing.checkComposableArgs before emitting UI. Variant 0 obtains an OnboardingViewModel from
 * the current ViewModelStoreOwner and shows the onboarding screen. Any other variant draws
 * CommonScreen.Content.
 */
package app.onboarding.callbacks;

import kotlin.jvm.functions.Function4;

import viewmodels.SystemThemeUtils;

import androidx.compose.runtime.Composer;

import app.settings.MediaSurface;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import checks.Hashing;

import owners.LocalViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import extras.CreationExtrasEmpty;


import helpers.ResultKt;

import screens.CommonScreen;

import onboarding.OnboardingViewModel;

public final class NavComposableLambda
        implements Function4 {
    /**
     * Variant 1 takes the default branch, so any value other than 0 behaves the same.
     */
    public static final NavComposableLambda barContent = new NavComposableLambda(1);
    public static final NavComposableLambda screenContent = new NavComposableLambda(0);
    public final int variant;

    public NavComposableLambda(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.variant) {
            case 0: {
                AnimatedContentScope composableScope = (AnimatedContentScope) object;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) object2;
                Composer composer = (Composer) object3;
                // The number is the changed-flags argument, and the scope and entry are passed
                // with their parameter names for the check.
                Hashing.checkComposableArgs((Number) object4, composableScope, "$this$composable", navBackStackEntry, "it");
                Composer composerImpl = composer;
                // Both groups opened here are closed in reverse order once the ViewModel is
                // obtained, and an unbalanced start/end pair would corrupt the composition's group
                // structure.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // Without an owner there is nowhere to store the ViewModel, so composition stops
                // with an exception.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory viewModelScope = MediaSurface.createFactory(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that offer default creation extras pass them on, and any other owner gets
                // the empty extras.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtrasEmpty.INSTANCE;
                ViewModel viewModel = SystemThemeUtils.getViewModel(OnboardingViewModel.class, owner, viewModelScope, creationExtras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // The trailing 8 is passed through as the changed-flags argument of
                // OnboardingScreen.
                ResultKt.OnboardingScreen((OnboardingViewModel) viewModel, composerImpl, 8);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope composableScope = (AnimatedContentScope) object;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) object2;
                Composer composer = (Composer) object3;
                Hashing.checkComposableArgs((Number) object4, composableScope, "$this$composable", navBackStackEntry, "it");
                // The scope and entry are used only by the argument check, and 0 is passed as the
                // changed flags.
                CommonScreen.Content(composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
