/*
 * Renders the phone-number input destination. It fetches a LoginPhoneNumberScreenViewModel from
 * the current ViewModelStoreOwner, remembers two callbacks bound to the held NavHostController,
 * and hands all three to PhoneInputScreen. Both callbacks sit in remembered slots and are rebuilt
 * only when the controller changes, so PhoneInputScreen gets stable instances across
 * recompositions.
 */
package app.navigation.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;



import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel;

import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneInputScreenKt;

import androidx.lifecycle.viewmodel.CreationExtras;


import androidx.lifecycle.ViewModelProvider;

import g.f_2;

import androidx.compose.animation.AnimatedContentScope;

import N7.s_2;

import app.onboarding.callbacks.NavigationAction;

import W2.b_2;

import Kb.o_2;

import kotlin.Unit;

public final class PhoneInputScreenComposable implements Function4<Object, Object, Object, Object, Object> {
  public final NavHostController navController;

  public PhoneInputScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    AnimatedContentScope composableScope = (AnimatedContentScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    f_2.s((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    Composer composerImpl = currentComposer;
    // Starts the outer of two nested groups around the ViewModel lookup; the paired
    // endReplaceableGroup calls close the inner group, then the outer one.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = b_2.a(composerImpl);
    // Without an owner the ViewModel cannot be stored, so the composition fails here.
    if (storeOwner == null) {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    } else {
      ViewModelStoreOwner viewModelStoreOwner = storeOwner;
      ViewModelProvider.Factory factory = s_2.k(viewModelStoreOwner, composerImpl);
      composerImpl.startReplaceableGroup(1729797275);
      CreationExtras creationExtras;
      // Extras come from the owner when it offers defaults; otherwise the empty set is used.
      if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
        creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
        creationExtras = CreationExtras.Empty.INSTANCE;
      }

      CreationExtras extras = creationExtras;
      ViewModel model = o_2.B(LoginPhoneNumberScreenViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      LoginPhoneNumberScreenViewModel viewModel = (LoginPhoneNumberScreenViewModel)model;
      composerImpl.startReplaceGroup(426195284);
      NavHostController controller = navController;
      Object dirty = navController;
      // Compares the controller with the one stored in the last composition; a different
      // controller makes the first callback be rebuilt.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      // A never-written slot returns Empty, so the first composition always builds a
      // ReturnCallback here.
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new ReturnCallback(controller, 1);
        composerImpl.updateRememberedValue(cached);
      }

      Function1 onNavigate = (Function1)cached;
      // The second slot is read right after the first in a fixed order, since remembered slots are
      // matched by position.
      invalid = f_2.u(composerImpl, false, 426210626, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationAction(controller, 24);
        composerImpl.updateRememberedValue(cached);
      }

      Function0 onBack = (Function0)cached;
      composerImpl.endReplaceGroup();
      // The last argument, 8, is passed as PhoneInputScreen's changed flags.
      PhoneInputScreenKt.PhoneInputScreen(viewModel, onNavigate, onBack, composerImpl, 8);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
