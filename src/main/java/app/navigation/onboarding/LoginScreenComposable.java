/*
 * Renders the login destination of a navigation graph. Given the animated scope and back-stack
 * entry, it gets a LoginScreenViewModel from the current ViewModelStoreOwner and builds four
 * navigation callbacks bound to the held NavHostController. It then passes the ViewModel and
 * callbacks to LoginScreen. The callbacks are kept in Compose remembered slots and rebuilt only
 * when the controller changes between compositions, so LoginScreen receives the same instances
 * across recompositions.
 */
package app.navigation.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;



import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;


import androidx.lifecycle.ViewModelProvider;

import g.f_2;

import androidx.compose.animation.AnimatedContentScope;

import login.LoginScreenKt;

import N7.s_2;

import app.onboarding.callbacks.NavigationAction;

import navhandlers.NavigationHandler;

import W2.b_2;

import Kb.o_2;

import kotlin.Unit;

public final class LoginScreenComposable implements Function4<Object, Object, Object, Object, Object> {
  public final NavHostController navController;

  public LoginScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    AnimatedContentScope composableScope = (AnimatedContentScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    f_2.s((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    Composer composerImpl = currentComposer;
    // Outer group for the ViewModel lookup; the two endReplaceableGroup calls below close the
    // inner group first and then this one, and an unbalanced start or end breaks the composition
    // structure.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = b_2.a(composerImpl);
    // With no owner there is nowhere to keep the ViewModel, so composition stops with
    // IllegalStateException.
    if (storeOwner == null) {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    } else {
      ViewModelStoreOwner viewModelStoreOwner = storeOwner;
      ViewModelProvider.Factory factory = s_2.k(viewModelStoreOwner, composerImpl);
      composerImpl.startReplaceableGroup(1729797275);
      CreationExtras creationExtras;
      // Owners with default creation extras hand them to the factory; all others use
      // CreationExtras.Empty.
      if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
        creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
        creationExtras = CreationExtras.Empty.INSTANCE;
      }

      CreationExtras extras = creationExtras;
      ViewModel model = o_2.B(LoginScreenViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      // The cast holds because the lookup above was made with LoginScreenViewModel.class.
      LoginScreenViewModel viewModel = (LoginScreenViewModel)model;
      composerImpl.startReplaceGroup(426159523);
      NavHostController controller = navController;
      Object dirty = navController;
      // True when the controller differs from the one recorded in the previous composition, which
      // forces a new NavigationHandler below.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      // Empty marks a slot never written; in either case a new object is built and stored,
      // otherwise the remembered one is reused.
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationHandler(controller, 3);
        composerImpl.updateRememberedValue(cached);
      }

      Function2 onBack = (Function2)cached;
      invalid = f_2.u(composerImpl, false, 426170642, dirty);
      // Remembered slots are matched by position, so the four remember steps must run in the same
      // order on every composition.
      cached = composerImpl.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new ReturnCallback(controller, 0);
        composerImpl.updateRememberedValue(cached);
      }

      Function1 onReturn = (Function1)cached;
      invalid = f_2.u(composerImpl, false, 426178053, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationAction(controller, 22);
        composerImpl.updateRememberedValue(cached);
      }

      Function0 onSignUp = (Function0)cached;
      invalid = f_2.u(composerImpl, false, 426183341, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
        cached = new NavigationAction(controller, 23);
        composerImpl.updateRememberedValue(cached);
      }

      Function0 onForgot = (Function0)cached;
      composerImpl.endReplaceGroup();
      // The last argument, 0, goes in as LoginScreen's changed flags.
      LoginScreenKt.LoginScreen(viewModel, onBack, onReturn, onSignUp, onForgot, composerImpl, 0);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
