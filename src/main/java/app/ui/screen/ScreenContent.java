package app.ui.screen;

import H0.E3_2;
import H0.G3_2;
import H0.h0_2;
import H0.j0_2;

import L0.Y_2;
import L0.f1_2;

import app.actions.DelegatingAction;
import app.callbacks.RelayAction;
import app.theme2.AppColors;
import app.theme2.ThemeDefaults;
import app.ui.components.UiUtils;

import com.google.android.gms.internal.measurement.C1_2;

import e1.T_2;
import e1.y_2;

import ob.E_2;

/** Back-navigation pieces of the top bar; kind selects which one is drawn. */
public final class ScreenContent implements Cb.n_2 {

  public final int kind;
  public final Cb.a_2 onBack;

  public ScreenContent(Cb.a_2 onBack, int kind) {
    this.kind = kind;
    this.onBack = onBack;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    X0.o_2 modifier = X0.o_2.b;
    Y_2 empty = L0.l_2.a;
    E_2 unit = E_2.a;
    Cb.a_2 callback = onBack;
    // Each kind draws a different back-navigation piece; kind 1 also nests kind 0 as its
    // navigation slot.
    switch (kind) {
      case 0:
        {
          L0.m_2 composer = (L0.m_2) obj;
          // When the changed flags are 2 in the low bits and the composer can skip, this is a
          // no-op recomposition.
          if ((((Number) obj2).intValue() & 3) == 2) {
            L0.r_2 composerImpl = (L0.r_2) composer;
            if (composerImpl.B()) {
              composerImpl.O();
              return unit;
            }
          }
          L0.r_2 composerImpl = (L0.r_2) composer;
          composerImpl.U(114694019);
          // The action is rebuilt only when the callback changed or nothing is remembered yet, so
          // recomposition keeps the same click handler.
          boolean changed = composerImpl.f(callback);
          Object action = composerImpl.K();
          if (changed || action == empty) {
            // Each kind gives the wrapper its own number, so the handlers for different kinds are
            // never swapped.
            action = new DelegatingAction(callback, 5);
            composerImpl.e0(action);
          }
          Cb.a_2 onClick = (Cb.a_2) action;
          composerImpl.p(false);
          // Kinds 0 and 4 give an explicit label; kind 2 passes none and kind 3 reads its label
          // from a string resource.
          UiUtils.ChipButton(null, 2131230849, "Navigate Back", onClick, null, null, null, composerImpl, 384, 233);
          return unit;
        }
      case 1:
        {
          L0.m_2 composer = (L0.m_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            L0.r_2 composerImpl = (L0.r_2) composer;
            if (composerImpl.B()) {
              composerImpl.O();
              return unit;
            }
          }
          L0.r_2 composerImpl = (L0.r_2) composer;
          composerImpl.U(-2079281647);
          f1_2 colorsLocal = ThemeDefaults.localDpSmall;
          AppColors colors = (AppColors) composerImpl.k(colorsLocal);
          composerImpl.p(false);
          // The bar is filled with the theme background, then padded 12 horizontally and 8
          // vertically.
          X0.r_2 barModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(modifier, colors.background,
              T_2.a), 12, 8);
          float barHeight = G3_2.a;
          // The color local is read again in a second group; each group still has its start and
          // end call paired.
          composerImpl.U(-2079281647);
          AppColors barColors = (AppColors) composerImpl.k(colorsLocal);
          composerImpl.p(false);
          long containerColor = barColors.background;
          long otherColor = y_2.m;
          // The container takes the theme background and the other four slots share one color.
          E3_2 barColorSet = G3_2.b((h0_2) composerImpl.k(j0_2.a)).a(containerColor, otherColor, otherColor, otherColor, otherColor);
          // Passes a new kind 0 piece with the same callback as the bar's navigation content, so
          // the back button sends to the same handler.
          H0.E_2.a(ScreenComposables.titleLambda, barModifier, T0.c_2.c(-2110781225, new ScreenContent(callback, 0), composer), null, 0.0F, null, barColorSet, composer, 390, 184);
          return unit;
        }
      case 2:
        {
          L0.m_2 composer = (L0.m_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            L0.r_2 composerImpl = (L0.r_2) composer;
            if (composerImpl.B()) {
              composerImpl.O();
              return unit;
            }
          }
          // Padding is 8 horizontally only; the trailing 2 is the call's default mask.
          X0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8, 0.0F, 2);
          L0.r_2 composerImpl = (L0.r_2) composer;
          composerImpl.U(-1875533736);
          boolean changed = composerImpl.f(callback);
          Object action = composerImpl.K();
          // Rebuilt only when the callback changes, so unchanged recompositions keep the same
          // instance.
          if (changed || action == empty) {
            action = new DelegatingAction(callback, 9);
            composerImpl.e0(action);
          }
          Cb.a_2 onClick = (Cb.a_2) action;
          composerImpl.p(false);
          UiUtils.ChipButton(paddedModifier, 2131230849, null, onClick, null, null, null, composerImpl, 390, 232);
          return unit;
        }
      case 3:
        {
          L0.m_2 composer = (L0.m_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            L0.r_2 composerImpl = (L0.r_2) composer;
            if (composerImpl.B()) {
              composerImpl.O();
              return unit;
            }
          }
          // Same padding as kind 2; this piece differs only in its resource label and handler
          // number.
          X0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 8, 0.0F, 2);
          String label = C1_2.s(composer, 2131886144);
          L0.r_2 composerImpl = (L0.r_2) composer;
          composerImpl.U(1111832649);
          boolean changed = composerImpl.f(callback);
          Object action = composerImpl.K();
          if (changed || action == empty) {
            action = new DelegatingAction(callback, 10);
            composerImpl.e0(action);
          }
          Cb.a_2 onClick = (Cb.a_2) action;
          composerImpl.p(false);
          UiUtils.ChipButton(paddedModifier, 2131230849, label, onClick, null, null, null, composerImpl, 6, 232);
          return unit;
        }
      default:
        {
          L0.m_2 composer = (L0.m_2) obj;
          if ((((Number) obj2).intValue() & 3) == 2) {
            L0.r_2 composerImpl = (L0.r_2) composer;
            if (composerImpl.B()) {
              composerImpl.O();
              return unit;
            }
          }
          L0.r_2 composerImpl = (L0.r_2) composer;
          composerImpl.U(-680457177);
          boolean changed = composerImpl.f(callback);
          Object action = composerImpl.K();
          if (changed || action == empty) {
            // The default kind wraps the callback with RelayAction, not DelegatingAction as the
            // other kinds do.
            action = new RelayAction(callback, 11);
            composerImpl.e0(action);
          }
          Cb.a_2 onClick = (Cb.a_2) action;
          composerImpl.p(false);
          UiUtils.ChipButton(null, 2131230849, "Navigate Back", onClick, null, null, null, composerImpl, 384, 233);
          return unit;
        }
    }
  }
}
