package app.navigation.onboarding;

import functions.ClickCallback;

import functions.ComposableContent2;

import functions.Function1;

import runtime.Composer;

import runtime.ComposerCompanion;

import runtime.ComposerImpl;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel;

import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneInputScreenKt;

import extras.EmptyViewModelExtras;

import extras.ViewModelExtras;

import factories.ViewModelFactory;

import hashing.Hashing;

import layout.ComposableScope;

import app.settings.MediaSurface;

import app.onboarding.callbacks.NavigationAction;

import owners.ViewModelOwnerLookup;

import theme.SystemThemeUtils;

import lang.Unit;

/**
 * Navigation destination content for phone input, which resolves its view model and remembers two
 * navigation callbacks.
 */
public final class PhoneInputScreenComposable implements ComposableContent2 {
  public final NavHostController navController;

  public PhoneInputScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    ComposableScope composableScope = (ComposableScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    Hashing.checkLambdaArgs((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
    // Group keys and the balance of start and end calls must stay constant across recompositions
    // so the remembered slots stay aligned.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = ViewModelOwnerLookup.current(composerImpl);
    // A ViewModelStoreOwner is required here, and without one this throws instead of rendering.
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
      ViewModel model = SystemThemeUtils.obtainViewModel(LoginPhoneNumberScreenViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
      composerImpl.end(false);
      composerImpl.end(false);
      LoginPhoneNumberScreenViewModel viewModel = (LoginPhoneNumberScreenViewModel)model;
      composerImpl.startReplaceGroup(426195284);
      NavHostController controller = navController;
      Object dirty = navController;
      // The navigate callback is rebuilt only when the controller changes or its slot has never
      // been filled.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new ReturnCallback(controller, 1);
        composerImpl.updateRememberedValue(cached);
      }

      Function1 onNavigate = (Function1)cached;
      // This moves on to the slot for the back callback, which is also keyed on the controller.
      invalid = Hashing.nextGroupChanged(composerImpl, false, 426210626, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationAction(controller, 24);
        composerImpl.updateRememberedValue(cached);
      }

      ClickCallback onBack = (ClickCallback)cached;
      composerImpl.end(false);
      // PhoneInputScreen is given changed flags of 8.
      PhoneInputScreenKt.PhoneInputScreen(viewModel, onNavigate, onBack, composerImpl, 8);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
