/*
 * Renders the welcome destination by fetching a WelcomeScreenProcessor as its ViewModel and giving
 * WelcomeScreen two NavigationAction callbacks bound to the held NavHostController. The callbacks
 * live in remembered slots and are recreated only when the controller changes, so recomposition
 * passes WelcomeScreen the same objects.
 */
package app.navigation.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;



import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor;

import androidx.lifecycle.viewmodel.CreationExtras;


import androidx.lifecycle.ViewModelProvider;

import g.f_2;

import app.ui.common.ComposeHelpersKt;

import androidx.compose.animation.AnimatedContentScope;

import N7.s_2;

import app.onboarding.callbacks.NavigationAction;

import W2.b_2;

import Kb.o_2;

import kotlin.Unit;

public final class WelcomeScreenComposable implements Function4<Object, Object, Object, Object, Object> {
  public final NavHostController navController;

  public WelcomeScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    AnimatedContentScope composableScope = (AnimatedContentScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    f_2.s((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    Composer composerImpl = currentComposer;
    // Outer group around the lookup; the inner group opened below closes at the first
    // endReplaceableGroup and this one at the second.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = b_2.a(composerImpl);
    // The lookup needs an owner to hold the ViewModel, so null stops composition with
    // IllegalStateException.
    if (storeOwner == null) {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    } else {
      ViewModelStoreOwner viewModelStoreOwner = storeOwner;
      ViewModelProvider.Factory factory = s_2.k(viewModelStoreOwner, composerImpl);
      composerImpl.startReplaceableGroup(1729797275);
      CreationExtras creationExtras;
      // Default extras from the owner reach the factory when available; otherwise
      // CreationExtras.Empty is used.
      if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
        creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
        creationExtras = CreationExtras.Empty.INSTANCE;
      }

      CreationExtras extras = creationExtras;
      ViewModel model = o_2.B(WelcomeScreenProcessor.class, viewModelStoreOwner, factory, extras, composerImpl);
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      // The cast matches the class passed to the lookup above.
      WelcomeScreenProcessor viewModel = (WelcomeScreenProcessor)model;
      composerImpl.startReplaceGroup(426135026);
      NavHostController controller = navController;
      Object dirty = navController;
      // True when this controller is not the one recorded last time, which replaces the first
      // remembered action.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      // Both the changed case and a slot still at Empty create and store a new action; otherwise
      // the stored one is reused.
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationAction(controller, 20);
        composerImpl.updateRememberedValue(cached);
      }

      Function0 onBack = (Function0)cached;
      // The second slot is read right after the first; changing the order or count of remember
      // steps would pair stored values with the wrong readers.
      invalid = f_2.u(composerImpl, false, 426144593, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationAction(controller, 21);
        composerImpl.updateRememberedValue(cached);
      }

      Function0 onNavigate = (Function0)cached;
      composerImpl.endReplaceGroup();
      ComposeHelpersKt.WelcomeScreen(viewModel, onBack, onNavigate, composerImpl, 8);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
