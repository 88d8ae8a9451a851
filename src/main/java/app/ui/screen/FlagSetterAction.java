package app.ui.screen;

import app.clip.UiState;
import app.ui.common.ComposeHelpersKt;

import L0.g0_2;

import ob.E_2;

/** Sets, clears or toggles a boolean state, or returns the item count of a list state; index picks which. */
public final class FlagSetterAction implements Cb.a_2 {

  public final int index;
  public final g0_2 state;

  /**
   * Most indices just set a fixed value; the cases whose value depends on state are 8, 9, 11 and
   * 26.
   */
  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 1:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 2:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 3:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 4:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 5:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 6:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 7:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 8:
        // Index 8 returns the list size instead of Unit, so the state must then hold a UiState or
        // the cast fails.
        return ((UiState) state.getValue()).items.size();
      case 9:
        // Indices 9 and 11 go through the helper instead of setting the state directly.
        ComposeHelpersKt.setFlag(state, false);
        return E_2.a;
      case 10:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 11:
        ComposeHelpersKt.setFlag(state, true);
        return E_2.a;
      case 12:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 13:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 14:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 15:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 16:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 17:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 18:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 19:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 20:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 21:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 22:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 23:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 24:
        state.setValue(Boolean.FALSE);
        return E_2.a;
      case 25:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      case 26:
        // Index 26 flips the current value; the state must hold a non-null Boolean or this throws.
        state.setValue(!(Boolean) state.getValue());
        return E_2.a;
      case 27:
        state.setValue(Boolean.TRUE);
        return E_2.a;
      // Any index above 27, or a negative one, sets true.
      default:
        state.setValue(Boolean.TRUE);
        return E_2.a;
    }
  }

  public FlagSetterAction(g0_2 mutableState, int i) {
    this.index = i;
    this.state = mutableState;
  }
}
