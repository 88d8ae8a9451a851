/*
 * Composable content for top-bar back buttons, chosen by a kind fixed at construction. Most kinds
 * wrap the stored back callback in a remembered action and draw a ChipButton. Kind 1 instead draws
 * a full top app bar, with a kind 0 instance as its navigation slot. Every branch first skips when
 * no input changed and the composer is skipping. The remembered action is rebuilt only when the
 * callback changes or no value is stored yet, so recompositions with the same callback reuse one
 * wrapper.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;

import androidx.compose.material3.TopAppBarColors;
import H0.G3_2;


import app.actions.DelegatingAction;
import app.callbacks.RelayAction;
import app.theme2.AppColors;
import app.theme2.ThemeDefaults;
import app.ui.components.UiUtils;

import com.google.android.gms.internal.measurement.C1_2;

import e1.T_2;
import e1.y_2;


/** Back-navigation pieces of the top bar; kind selects which one is drawn. */
public final class ScreenContent implements Function2 {

  /**
   * 0 to 3 pick specific layouts; any other value takes the RelayAction branch.
   */
  public final int kind;
  public final Function0 onBack;

  public ScreenContent(Function0 onBack, int kind) {
    this.kind = kind;
    this.onBack = onBack;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Modifier modifier = Modifier.Companion;
    Object empty = Composer.Companion.getEmpty();
    Unit unit = Unit.INSTANCE;
    Function0 callback = onBack;
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) obj;
          // The low two bits equal 2 when no parameter changed, and only then may a skipping
          // composer jump to the group end and draw nothing.
          if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return unit;
            }
          }
          Composer composerImpl = (Composer) composer;
          // Each branch uses its own group key so that remembered slots line up across
          // recompositions; changing a key discards the stored action.
          composerImpl.startReplaceGroup(114694019);
          boolean changed = composerImpl.changed(callback);
          Object action = composerImpl.rememberedValue();
          // changed compares the callback with the value recorded last time, and the empty marker
          // means first composition. For example, passing a new lambda instance forces a new
          // DelegatingAction.
          if (changed || action == empty) {
            action = new DelegatingAction(callback, 5);
            composerImpl.updateRememberedValue(action);
          }
          Function0 onClick = (Function0) action;
          composerImpl.endReplaceGroup();
          // No modifier is passed, and the label is the literal Navigate Back; the same icon
          // resource is used as in the other branches.
          UiUtils.ChipButton(null, 2131230849, "Navigate Back", onClick, null, null, null, composerImpl, 384, 233);
          return unit;
        }
      case 1:
        {
          Composer composer = (Composer) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return unit;
            }
          }
          Composer composerImpl = (Composer) composer;
          composerImpl.startReplaceGroup(-2079281647);
          // The colors local is consumed twice, once for the bar modifier's background and once
          // for the app bar's container color, each inside its own replace group.
          ProvidableCompositionLocal colorsLocal = ThemeDefaults.localDpSmall;
          AppColors colors = (AppColors) composerImpl.consume(colorsLocal);
          composerImpl.endReplaceGroup();
          Modifier barModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(modifier, colors.getBackground(),
              T_2.a), 12, 8);
          float barHeight = G3_2.a;
          composerImpl.startReplaceGroup(-2079281647);
          AppColors barColors = (AppColors) composerImpl.consume(colorsLocal);
          composerImpl.endReplaceGroup();
          long containerColor = barColors.getBackground();
          long otherColor = y_2.m;
          TopAppBarColors barColorSet = G3_2.d(containerColor, composerImpl);
          // titleLambda fills the title. The navigation slot is built by T0.c_2.c from a new kind
          // 0 ScreenContent over the same callback, so the bar's back button is the kind 0 chip.
          H0.E_2.a(ScreenComposables.titleLambda, barModifier, T0.c_2.c(-2110781225, new ScreenContent(callback, 0), composer), null, 0.0F, null, barColorSet, composer, 390, 184);
          return unit;
        }
      case 2:
        {
          Composer composer = (Composer) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return unit;
            }
          }
          // Kinds 2 and 3 pass a modifier built by a_2.n from 8 and 0, where the other kinds pass
          // null.
          Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8, 0.0F, 2);
          Composer composerImpl = (Composer) composer;
          composerImpl.startReplaceGroup(-1875533736);
          boolean changed = composerImpl.changed(callback);
          Object action = composerImpl.rememberedValue();
          if (changed || action == empty) {
            // Each kind passes its own number to the wrapper (5, 9, 10, and 11 for RelayAction),
            // so the callback reaches the button through a different wrapper instance for each
            // kind.
            action = new DelegatingAction(callback, 9);
            composerImpl.updateRememberedValue(action);
          }
          Function0 onClick = (Function0) action;
          composerImpl.endReplaceGroup();
          // Kind 2 passes null for the label.
          UiUtils.ChipButton(paddedModifier, 2131230849, null, onClick, null, null, null, composerImpl, 390, 232);
          return unit;
        }
      case 3:
        {
          Composer composer = (Composer) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return unit;
            }
          }
          Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8, 0.0F, 2);
          // The label is read from a string resource on each composition, unlike the fixed text of
          // kind 0 and the default branch.
          String label = C1_2.s(composer, 2131886144);
          Composer composerImpl = (Composer) composer;
          composerImpl.startReplaceGroup(1111832649);
          boolean changed = composerImpl.changed(callback);
          Object action = composerImpl.rememberedValue();
          if (changed || action == empty) {
            action = new DelegatingAction(callback, 10);
            composerImpl.updateRememberedValue(action);
          }
          Function0 onClick = (Function0) action;
          composerImpl.endReplaceGroup();
          UiUtils.ChipButton(paddedModifier, 2131230849, label, onClick, null, null, null, composerImpl, 6, 232);
          return unit;
        }
      default:
        {
          Composer composer = (Composer) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return unit;
            }
          }
          Composer composerImpl = (Composer) composer;
          composerImpl.startReplaceGroup(-680457177);
          boolean changed = composerImpl.changed(callback);
          Object action = composerImpl.rememberedValue();
          if (changed || action == empty) {
            // Same as kind 0, except the callback is wrapped in a RelayAction instead of a
            // DelegatingAction.
            action = new RelayAction(callback, 11);
            composerImpl.updateRememberedValue(action);
          }
          Function0 onClick = (Function0) action;
          composerImpl.endReplaceGroup();
          UiUtils.ChipButton(null, 2131230849, "Navigate Back", onClick, null, null, null, composerImpl, 384, 233);
          return unit;
        }
    }
  }
}
