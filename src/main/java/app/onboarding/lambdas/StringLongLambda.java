/*
 * Holds a modifier, title, key and timestamp and replays them into TimestampRow when invoked with
 * a composer.
 */
package app.onboarding.lambdas;

import functions.SuspendFunction2;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import timestamps.TimestampRowKt;

import ui.ModifierChain;

import lang.Unit;

public final class StringLongLambda implements SuspendFunction2 {
  public final ModifierChain scope;
  public final String title;
  public final String key;
  public final long timestamp;

  public StringLongLambda(ModifierChain scope, String title, String key, long timestamp, int mask) {
    this.scope = scope;
    this.title = title;
    this.key = key;
    this.timestamp = timestamp;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    // The flags start from the fixed 3073 on every call; the changed argument is only unboxed, so
    // a non-Number there throws ClassCastException.
    int changedFlags = FlowCoroutineUtils.updateChangedFlags(3073);
    String titleValue = this.title;
    String keyValue = this.key;
    // The timestamp is passed on as stored, with no unit conversion.
    long timestampValue = this.timestamp;
    TimestampRowKt.TimestampRow(scope, titleValue, keyValue, timestampValue, currentComposer, changedFlags);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
