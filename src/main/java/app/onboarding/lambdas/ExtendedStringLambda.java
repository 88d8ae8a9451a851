/*
 * Defers a call to TimeRangeRow with a modifier, title, key, start and end times and a
 * ClickCallback captured at construction, so the row can be rendered later given only a composer.
 */
package app.onboarding.lambdas;

import functions.SuspendFunction2;

import functions.ClickCallback;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import ui.Modifier;

import rows.TimeRangeRowKt;

import lang.Unit;

public final class ExtendedStringLambda implements SuspendFunction2 {
  public final Modifier scope;
  public final String title;
  public final String key;
  public final long startTime;
  /**
   * No ordering between startTime and endTime is enforced here.
   */
  public final long endTime;
  public final ClickCallback options;
  public final int flagsA;
  public final int flagsB;

  public ExtendedStringLambda(Modifier scope, String title, String key, long startTime, long endTime, ClickCallback options, int flagsA, int flagsB) {
    this.scope = scope;
    this.title = title;
    this.key = key;
    this.startTime = startTime;
    this.endTime = endTime;
    this.options = options;
    this.flagsA = flagsA;
    this.flagsB = flagsB;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    // ORing 1 sets the low bit of flagsA: 6 becomes 7, while 7 stays 7; the changed argument
    // itself is only unboxed.
    int changedFlags = FlowCoroutineUtils.updateChangedFlags(this.flagsA | 1);
    String titleValue = this.title;
    String keyValue = this.key;
    ClickCallback optionsValue = this.options;
    // flagsB goes through unaltered as the last argument.
    int defaultFlags = this.flagsB;
    TimeRangeRowKt.TimeRangeRow(scope, titleValue, keyValue, startTime, endTime, optionsValue, currentComposer, changedFlags, defaultFlags);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
