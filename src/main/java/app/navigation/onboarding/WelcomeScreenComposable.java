package app.navigation.onboarding;

import functions.ClickCallback;

import functions.ComposableContent2;

import runtime.Composer;

import runtime.ComposerCompanion;

import runtime.ComposerImpl;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor;

import extras.EmptyViewModelExtras;

import extras.ViewModelExtras;

import factories.ViewModelFactory;

import hashing.Hashing;

import app.ui.common.ComposeHelpersKt;

import layout.ComposableScope;

import app.settings.MediaSurface;

import app.onboarding.callbacks.NavigationAction;

import owners.ViewModelOwnerLookup;

import theme.SystemThemeUtils;

import lang.Unit;

/**
 * Navigation destination content that resolves the welcome view model and connects its two
 * callbacks to the nav controller.
 */
public final class WelcomeScreenComposable implements ComposableContent2 {
  public final NavHostController navController;

  public WelcomeScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    ComposableScope composableScope = (ComposableScope) scope;
    NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
    Composer currentComposer = (Composer) composer;
    Hashing.checkLambdaArgs((Number) changed, composableScope, "$this$composable", backStackEntry, "it");
    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
    // The group keys and the order of start and end calls have to stay matched; if they differ
    // between recompositions, the remembered slots get mixed up.
    composerImpl.startReplaceableGroup(1890788296);
    ViewModelStoreOwner storeOwner = ViewModelOwnerLookup.current(composerImpl);
    // Resolving a view model needs a store owner, so rendering this outside one throws.
    if (storeOwner == null) {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    } else {
      ViewModelStoreOwner viewModelStoreOwner = storeOwner;
      ViewModelFactory factory = MediaSurface.defaultFactory(viewModelStoreOwner, composerImpl);
      composerImpl.startReplaceableGroup(1729797275);
      ViewModelExtras creationExtras;
      // Owners that provide default creation extras have them passed through; any other owner gets
      // empty extras.
      if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
        creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
        creationExtras = EmptyViewModelExtras.INSTANCE;
      }

      ViewModelExtras extras = creationExtras;
      ViewModel model = SystemThemeUtils.obtainViewModel(WelcomeScreenProcessor.class, viewModelStoreOwner, factory, extras, composerImpl);
      // Two ends close the two replaceable groups opened for the view model lookup.
      composerImpl.end(false);
      composerImpl.end(false);
      WelcomeScreenProcessor viewModel = (WelcomeScreenProcessor)model;
      composerImpl.startReplaceGroup(426135026);
      NavHostController controller = navController;
      Object dirty = navController;
      // Both callbacks are rebuilt only when the controller changes or no value has been
      // remembered yet.
      boolean invalid = composerImpl.changed(dirty);
      Object cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationAction(controller, 20);
        composerImpl.updateRememberedValue(cached);
      }

      ClickCallback onBack = (ClickCallback)cached;
      // This moves to the next remembered slot and checks the controller again, so the second
      // callback is cached apart from the first.
      invalid = Hashing.nextGroupChanged(composerImpl, false, 426144593, dirty);
      cached = composerImpl.rememberedValue();
      if (invalid || cached == ComposerCompanion.empty) {
        cached = new NavigationAction(controller, 21);
        composerImpl.updateRememberedValue(cached);
      }

      ClickCallback onNavigate = (ClickCallback)cached;
      composerImpl.end(false);
      // The changed flags passed to WelcomeScreen are fixed at 8.
      ComposeHelpersKt.WelcomeScreen(viewModel, onBack, onNavigate, composerImpl, 8);
      Unit unit = Unit.INSTANCE;
      return unit;
    }
  }
}
