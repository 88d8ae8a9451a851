/*
 * Holds a modifier and two ints and, when invoked with a composer, renders NumberPair from them.
 */
package app.onboarding.lambdas;

import functions.SuspendFunction2;

import futures.FuturesKt;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import ui.ModifierChain;

import lang.Unit;

public final class IntTripleLambda implements SuspendFunction2 {
  public final ModifierChain scope;
  public final int first;
  public final int second;
  /**
   * Stored flags, later combined with bit 1 rather than taken from the call's changed argument.
   */
  public final int changedFlags;

  public IntTripleLambda(ModifierChain scope, int first, int second, int changedFlags) {
    this.scope = scope;
    this.first = first;
    this.second = second;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    // For stored flags 4 this yields 4 | 1 = 5 before updateChangedFlags; odd values pass
    // unchanged.
    int changedFlags = FlowCoroutineUtils.updateChangedFlags(this.changedFlags | 1);
    int firstValue = this.first;
    int secondValue = this.second;
    FuturesKt.NumberPair(scope, firstValue, secondValue, currentComposer, changedFlags);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
