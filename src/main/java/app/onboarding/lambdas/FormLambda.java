/*
 * Captures the twelve arguments of a Form call and replays them, in the same order, whenever
 * invoked with a composer. Nothing is checked or transformed, so the nullable count, for instance,
 * reaches Form as given.
 */
package app.onboarding.lambdas;

import forms.FormKt;

import functions.SuspendFunction2;

import functions.ClickCallback;

import runtime.Composer;

import runtime.FlowCoroutineUtils;

import ui.ModifierChain;

import lang.Unit;

import collections.EmptyList;

public final class FormLambda implements SuspendFunction2 {
  public final ModifierChain scope;
  public final String email;
  public final int width;
  public final int height;
  public final Integer count;
  public final String label;
  /**
   * Typed EmptyList, so icon can only carry that list type.
   */
  public final EmptyList icon;
  public final String hint;
  public final String message;
  public final String footer;
  public final ClickCallback onClick;
  public final ClickCallback onDismiss;

  public FormLambda(ModifierChain scope, String email, int width, int height, Integer count, String label, EmptyList icon, String hint, String message, String footer, ClickCallback onClick, ClickCallback onDismiss, int mask) {
    this.scope = scope;
    this.email = email;
    this.width = width;
    this.height = height;
    this.count = count;
    this.label = label;
    this.icon = icon;
    this.hint = hint;
    this.message = message;
    this.footer = footer;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Number) changed).intValue();
    // The flags passed to Form always start from 7, whatever the changed argument holds; that
    // argument is only unboxed and must be a Number.
    int changedFlags = FlowCoroutineUtils.updateChangedFlags(7);
    String emailValue = this.email;
    String labelValue = this.label;
    String messageValue = this.message;
    String footerValue = this.footer;
    ClickCallback clickValue = this.onClick;
    ClickCallback dismissValue = this.onDismiss;
    // width and height are passed straight through with no range check.
    FormKt.Form(scope, emailValue, width, height, count, labelValue, icon, hint, messageValue, footerValue, clickValue, dismissValue, currentComposer, changedFlags);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
