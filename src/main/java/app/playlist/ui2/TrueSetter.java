package app.playlist.ui2;

import L0.g0_2;

import Cb.n_2;
import Nb.z;
import ob.E_2;
import sb.c_2;
import tb.a_2;
import ub.i_2;

/**
 * Sets the target state to true once when launched; it never sets false.
 */
public final class TrueSetter extends i_2 implements n_2 {

  public final g0_2 target;

  public TrueSetter(g0_2 target, c_2 completion) {
    super(2, completion);
    this.target = target;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    return new TrueSetter(target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The scope argument serves only as a type check and is not stored.
    TrueSetter setter = (TrueSetter) create((z) scope, (c_2) completion);
    E_2 unit = E_2.a;
    setter.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    a_2 suspended = a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(result);
    Boolean trueValue = Boolean.TRUE;
    this.target.setValue(trueValue);
    return E_2.a;
  }
}
