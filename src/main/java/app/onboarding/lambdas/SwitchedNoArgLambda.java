/*
 * Renders Section, Block or EmptyState on the stored modifier chain, chosen by kind; nothing else
 * is captured.
 */
package app.onboarding.lambdas;

import blocks.BlockKt;

import common.AppUtils;

import functions.SuspendFunction2;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import sections.SectionKt;

import ui.ModifierChain;

import lang.Unit;

public final class SwitchedNoArgLambda implements SuspendFunction2 {
  public final int kind;
  public final ModifierChain scope;

  /**
   * kind is kept as given; any value other than 0 or 1 selects EmptyState.
   */
  public SwitchedNoArgLambda(ModifierChain scope, int flags, int kind) {
    this.kind = kind;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    int kind = this.kind;
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    int changedFlags;
    // kind selects which composable this lambda renders
    switch(kind) {
      case 0:
        // Section's flags start from 7 and the other two start from 1, regardless of the changed
        // argument, which is only unboxed.
        changedFlags = FlowCoroutineUtils.updateChangedFlags(7);
        SectionKt.Section(scope, currentComposer, changedFlags);
        Unit sectionResult = Unit.INSTANCE;
        return sectionResult;
      case 1:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        BlockKt.Block(scope, currentComposer, changedFlags);
        Unit blockResult = Unit.INSTANCE;
        return blockResult;
      // Kind 2, 5 or -1 all reach this branch.
      default:
        changedFlags = FlowCoroutineUtils.updateChangedFlags(1);
        AppUtils.EmptyState(scope, currentComposer, changedFlags);
        Unit emptyResult = Unit.INSTANCE;
        return emptyResult;
    }
  }
}
