/*
 * Per-clause record for SelectBuilder that holds the clause parameter, its two callbacks, a state
 * marker and a result slot. dispose releases what the result holds. An r_2 gets this index and the
 * owner's registry, a K_2 is disposed, and any other value, including null, is left as is.
 */
package app.select;

import B3.p_2;

import Cb.o_2;

import Nb.K_2;
import Pb.b_2;
import Sb.r_2;
import ub.i_2;

public final class SelectState {

  public final SelectBuilder owner;
  public final Object param;
  public Object result;
  public final o_2 onSelect;
  public final o_2 onCancel;
  public final p_2 state;
  public final i_2 block;
  public int index;

  public SelectState(SelectBuilder owner, Object param, o_2 onSelect, o_2 onCancel, p_2 state, i_2 block, b_2 selectCompletion) {
    this.owner = owner;
    this.param = param;
    this.onSelect = onSelect;
    this.onCancel = onCancel;
    this.state = state;
    this.block = block;
    // Starts at -1 until an index is assigned.
    this.index = -1;
  }

  public final void dispose() {
    Object result = this.result;
    if (result instanceof r_2) {
      ((r_2) result).h(this.index, this.owner.registry);
    } else {
      K_2 job = result instanceof K_2 ? (K_2) result : null;
      if (job != null) {
        job.dispose();
      }
    }
  }
}
