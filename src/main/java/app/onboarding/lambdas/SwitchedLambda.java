/*
 * Renders one of four small composables, chosen by a kind that each constructor fixes. The target,
 * value and action fields hold different types per kind, and invoke casts them back. Each
 * constructor's parameter types match the casts of its branch. Kinds 0 and 1 pass the stored flags
 * as a separate argument next to constant changed flags. Kind 2 and the default branch fold the
 * stored flags into the changed flags.
 */
package app.onboarding.lambdas;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel;

import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneInputScreenKt;

import common.AppUtils;

import functions.ClickCallback;

import functions.Function1;

import functions.SuspendFunction2;

import app.onboarding.screens.PlayerComponentsKt;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import theme.SystemThemeUtils;

import ui.Modifier;

import ui.ModifierChain;

import lang.Unit;

public final class SwitchedLambda implements SuspendFunction2 {
  public final int kind;
  /**
   * Modifier, ModifierChain or LoginPhoneNumberScreenViewModel, depending on kind.
   */
  public final Object target;
  public final int flags;
  /**
   * A String for kinds 0 and 1, a Function1 for kind 2 and a ClickCallback for kind 3.
   */
  public final Object value;
  public final ClickCallback action;

  public SwitchedLambda(Modifier target, int flags, String value, ClickCallback action, int mask) {
    this.kind = 1;
    this.target = target;
    this.flags = flags;
    this.value = value;
    this.action = action;
  }

  /**
   * Sets kind 3, which has no case of its own and is rendered by the default branch.
   */
  public SwitchedLambda(ModifierChain target, ClickCallback action, ClickCallback value, int flags) {
    this.kind = 3;
    this.target = target;
    this.action = action;
    this.value = value;
    this.flags = flags;
  }

  public SwitchedLambda(LoginPhoneNumberScreenViewModel target, Function1 value, ClickCallback action, int flags) {
    this.kind = 2;
    this.target = target;
    this.value = value;
    this.action = action;
    this.flags = flags;
  }

  public SwitchedLambda(String value, ModifierChain target, ClickCallback action, int flags, int mask) {
    this.kind = 0;
    this.target = target;
    this.value = value;
    this.flags = flags;
    this.action = action;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    int changedFlags;
    int flagsValue;
    // kind selects which composable this lambda renders
    switch(this.kind) {
      case 0:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flagsValue = this.flags;
        ModifierChain chain = (ModifierChain) this.target;
        String label = (String) this.value;
        ClickCallback labelAction = this.action;
        // Stored flags reach LabelRow unchanged, beside changed flags built from the constant 1.
        SystemThemeUtils.LabelRow(label, chain, labelAction, currentComposer, flagsValue, changedFlags);
        Unit labelResult = Unit.INSTANCE;
        return labelResult;
      case 1:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        flagsValue = this.flags;
        Modifier modifier = (Modifier) this.target;
        String optionText = (String) this.value;
        ClickCallback optionAction = this.action;
        AppUtils.DisplayOptionRow(modifier, flagsValue, optionText, optionAction, currentComposer, changedFlags);
        Unit optionResult = Unit.INSTANCE;
        return optionResult;
      case 2:
        // ORing in bit 1 keeps the stored value's other bits: flags 8 gives 9.
        changedFlags = FlowCoroutineUtils.updateChangedFlags(this.flags | 1);
        LoginPhoneNumberScreenViewModel viewModel = (LoginPhoneNumberScreenViewModel) this.target;
        Function1 onNavigate = (Function1) this.value;
        ClickCallback onBack = this.action;
        PhoneInputScreenKt.PhoneInputScreen(viewModel, onNavigate, onBack, currentComposer, changedFlags);
        Unit phoneResult = Unit.INSTANCE;
        return phoneResult;
      default:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(this.flags | 1);
        ClickCallback firstAction = this.action;
        ClickCallback secondAction = (ClickCallback) this.value;
        // The value field, a ClickCallback in kind 3, becomes the second action.
        PlayerComponentsKt.UpgradeDialogContent((ModifierChain) this.target, firstAction, secondAction, currentComposer, changedFlags);
        Unit dialogResult = Unit.INSTANCE;
        return dialogResult;
    }
  }
}
