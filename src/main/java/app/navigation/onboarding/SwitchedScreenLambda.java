/*
 * Renders one of six onboarding screens, chosen by the kind field fixed at construction. Each
 * branch casts the stored ViewModel and the first and second values to the types its screen takes.
 * It then computes changed flags from a constant and returns Unit. The two constructors differ
 * only in argument order and types, so the caller must pair each kind with values of the types its
 * branch casts to.
 */
package app.navigation.onboarding;

import bits.DoubleBits;

import app.capture.CameraViewModel;

import capture.CaptureViewModel;

import com.google.android.gms.internal.measurement.w1_2;

import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberScreenKt;

import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor;

import functions.ClickCallback;

import functions.Function1;

import functions.SuspendFunction2;

import app.ui.common.ComposeHelpersKt;

import app.onboarding.welcome.PlaylistViewModel;

import app.onboarding.routes.CaptureNodeHolder;

import playlist.PlaylistPanelKt;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import androidx.lifecycle.ViewModel;

import lang.InitContinuation;

import lang.Unit;

public final class SwitchedScreenLambda implements SuspendFunction2 {
  public final int kind;
  /**
   * Holds the screen's ViewModel whatever the kind, not a navigation controller; each branch casts
   * it to its own ViewModel type.
   */
  public final ViewModel navController;
  public final InitContinuation second;
  /**
   * Typed Object because its type depends on kind: a ClickCallback in branches 0 to 4 and a
   * CaptureNodeHolder in the default branch.
   */
  public final Object first;

  /**
   * Used when first is a ClickCallback and second a Function1.
   */
  public SwitchedScreenLambda(ViewModel navController, Function1 second, ClickCallback first, int mask, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.second = second;
    this.first = first;
  }

  /**
   * Used when first is not a ClickCallback, as for the capture branch that expects a
   * CaptureNodeHolder.
   */
  public SwitchedScreenLambda(ViewModel navController, Object first, InitContinuation second, int mask, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object scope, Object changed) {
    int kind = this.kind;
    Composer composer = (Composer) scope;
    ((Number) changed).intValue();
    int changedFlags;
    int flags;
    // kind selects which screen this lambda renders
    switch(kind) {
      case 0:
        // The changed argument is only unboxed, so it must be a Number; the flags come from the
        // constant 1 instead.
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flags = changedFlags;
        ViewModel model = this.navController;
        ClickCallback firstCallback = (ClickCallback) this.first;
        ClickCallback secondCallback = (ClickCallback) this.second;
        NavGraphKt.NavGraph((InitializeContinuation) model, firstCallback, secondCallback, composer, flags);
        Unit navGraphResult = Unit.INSTANCE;
        return navGraphResult;
      case 1:
        // Branches 1 and 2 start from 9 rather than 1.
        changedFlags = FlowCoroutineUtils.updateChangedFlags(9);
        flags = changedFlags;
        model = this.navController;
        Function1 validateCallback = (Function1) this.second;
        ClickCallback validateAction = (ClickCallback) this.first;
        // A kind 1 lambda built with a first value that is not a ClickCallback fails here with
        // ClassCastException.
        ValidatePhoneNumberScreenKt.ValidatePhoneNumberScreen((ValidatePhoneNumberViewModel) model, validateCallback, validateAction, composer, flags);
        Unit validateResult = Unit.INSTANCE;
        return validateResult;
      case 2:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(9);
        flags = changedFlags;
        model = this.navController;
        firstCallback = (ClickCallback) this.first;
        secondCallback = (ClickCallback) this.second;
        ComposeHelpersKt.WelcomeScreen((WelcomeScreenProcessor) model, firstCallback, secondCallback, composer, flags);
        Unit welcomeResult = Unit.INSTANCE;
        return welcomeResult;
      case 3:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flags = changedFlags;
        model = this.navController;
        Function1 playlistCallback = (Function1) this.second;
        ClickCallback playlistAction = (ClickCallback) this.first;
        PlaylistPanelKt.PlaylistPanel((PlaylistViewModel) model, playlistCallback, playlistAction, composer, flags);
        Unit playlistResult = Unit.INSTANCE;
        return playlistResult;
      case 4:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flags = changedFlags;
        model = this.navController;
        Function1 cameraCallback = (Function1) this.second;
        ClickCallback cameraAction = (ClickCallback) this.first;
        DoubleBits.CameraScreen((CameraViewModel) model, cameraCallback, cameraAction, composer, flags);
        Unit cameraResult = Unit.INSTANCE;
        return cameraResult;
      // Any kind outside 0 to 4, negative ones included, lands here; kind 7, for example, renders
      // the capture screen.
      default:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flags = changedFlags;
        model = this.navController;
        CaptureNodeHolder holder = (CaptureNodeHolder) this.first;
        Function1 captureCallback = (Function1) this.second;
        w1_2.b((CaptureViewModel) model, holder, captureCallback, composer, flags);
        Unit captureResult = Unit.INSTANCE;
        return captureResult;
    }
  }
}
