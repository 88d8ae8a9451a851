/*
 * A no-argument callback bound to one MutableState and one index, both fixed at construction. Each
 * invoke maps the index to a single action on that state. Most indices write a constant Boolean;
 * 26 flips the current value, 9 and 11 go through ComposeHelpersKt.setFlag, and 8 reads instead of
 * writing.
 */
package app.ui.screen;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.clip.UiState;
import app.ui.common.ComposeHelpersKt;



/** Sets, clears or toggles a boolean state, or returns the item count of a list state; index picks which. */
public final class FlagSetterAction implements Function0 {

  /**
   * Any value outside 0 to 27, negatives included, falls to the default branch and writes TRUE.
   */
  public final int index;
  public final MutableState state;

  @Override
  public final Object invoke() {
    switch (index) {
      // Indices 0, 1, 4 to 7, 10, 15, 17, 21, 23 and 24 write FALSE. Indices 2, 3, 12 to 14, 16,
      // 18 to 20, 22, 25 and 27 write TRUE.
      case 0:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 1:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 2:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 3:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 4:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 5:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 6:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 7:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 8:
        // For this index the state must hold a UiState, not a Boolean. The list size is boxed and
        // returned in place of Unit, so the caller gets a number.
        return ((UiState) state.getValue()).getSongList().size();
      case 9:
        // The write of false is delegated to setFlag instead of calling setValue directly; index
        // 11 does the same with true.
        ComposeHelpersKt.setFlag(state, false);
        return Unit.INSTANCE;
      case 10:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 11:
        ComposeHelpersKt.setFlag(state, true);
        return Unit.INSTANCE;
      case 12:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 13:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 14:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 15:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 16:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 17:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 18:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 19:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 20:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 21:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 22:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 23:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 24:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 25:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 26:
        // The state must hold a non-null Boolean, or the cast and unboxing throw. For example,
        // TRUE becomes FALSE and FALSE becomes TRUE.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
      case 27:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      default:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }

  /**
   * The arguments come in the order state then index, the reverse of the field order.
   */
  public FlagSetterAction(MutableState mutableState, int i) {
    this.index = i;
    this.state = mutableState;
  }
}
