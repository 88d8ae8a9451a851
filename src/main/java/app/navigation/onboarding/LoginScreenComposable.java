package app.navigation.onboarding;

import functions.ClickCallback;

import functions.ComposableContent2;

import functions.Function1;

import functions.SuspendFunction2;

import runtime.Composer;

import runtime.ComposerCompanion;

import runtime.ComposerImpl;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel;

import extras.EmptyViewModelExtras;

import extras.ViewModelExtras;

import factories.ViewModelFactory;

import hashing.Hashing;

import layout.ComposableScope;

import login.LoginScreenKt;

import app.settings.MediaSurface;

import app.onboarding.callbacks.NavigationAction;

import navhandlers.NavigationHandler;

import owners.ViewModelOwnerLookup;

import theme.SystemThemeUtils;

import lang.Unit;

/**
 * Navigation destination content for login, which resolves its view model and remembers four
 * callbacks tied to the controller.
 */
public final class LoginScreenComposable implements ComposableContent2 {
  public final NavHostController navController;

  public LoginScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    ComposableScope composableScope = (ComposableScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    Hashing.checkLambdaArgs((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
    // Group keys and the balance of start and end calls must stay the same on every recomposition
    // so the remembered slots stay aligned.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = ViewModelOwnerLookup.current(composerImpl);
    // Throws when no ViewModelStoreOwner is in scope, because the view model cannot be resolved
    // without one.
    if (storeOwner == null) {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    } else {
      ViewModelStoreOwner viewModelStoreOwner = storeOwner;
      ViewModelFactory factory = MediaSurface.defaultFactory(viewModelStoreOwner, composerImpl);
      composerImpl.startReplaceableGroup(1729797275);
      ViewModelExtras creationExtras;
      if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
        creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
        creationExtras = EmptyViewModelExtras.INSTANCE;
      }

      ViewModelExtras extras = creationExtras;
      ViewModel model = SystemThemeUtils.obtainViewModel(LoginScreenViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
      composerImpl.end(false);
      composerImpl.end(false);
      LoginScreenViewModel viewModel = (LoginScreenViewModel)model;
      composerImpl.startReplaceGroup(426159523);
      NavHostController controller = navController;
      Object dirty = navController;
      // Each callback is remembered in a slot of its own, keyed on the controller, and rebuilt
      // only when the controller changes or the slot is empty.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationHandler(controller, 3);
        composerImpl.updateRememberedValue(cached);
      }

      SuspendFunction2 onBack = (SuspendFunction2)cached;
      // Every nextGroupChanged call moves ahead one slot; reordering these blocks would make one
      // callback read another's cached value.
      invalid = Hashing.nextGroupChanged(composerImpl, false, 426170642, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        // Each integer argument picks a different navigation action, so the pairing of each number
        // with its callback has to be kept.
        cached = new ReturnCallback(controller, 0);
        composerImpl.updateRememberedValue(cached);
      }

      Function1 onReturn = (Function1)cached;
      invalid = Hashing.nextGroupChanged(composerImpl, false, 426178053, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationAction(controller, 22);
        composerImpl.updateRememberedValue(cached);
      }

      ClickCallback onSignUp = (ClickCallback)cached;
      invalid = Hashing.nextGroupChanged(composerImpl, false, 426183341, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationAction(controller, 23);
        composerImpl.updateRememberedValue(cached);
      }

      ClickCallback onForgot = (ClickCallback)cached;
      composerImpl.end(false);
      // LoginScreen is given changed flags of 0.
      LoginScreenKt.LoginScreen(viewModel, onBack, onReturn, onSignUp, onForgot, composerImpl, 0);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
