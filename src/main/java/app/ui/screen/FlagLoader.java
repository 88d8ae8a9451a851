package app.ui.screen;

import H0.k2_2;

import L0.g0_2;

import Nb.z;

import ob.E_2;

public final class FlagLoader extends ub.i_2 implements Cb.n_2 {

  public final g0_2 state;

  public final k2_2 repository;

  @Override
  public final Object invokeSuspend(Object obj) {
    tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(obj);
    // Stored as a primitive, so a null from the checker would throw on unboxing rather than be
    // stored.
    boolean z = this.repository.c();
    this.state.setValue(z);
    return E_2.a;
  }

  public FlagLoader(k2_2 connectivitychecker, g0_2 mutablestate, sb.c_2 continuation) {
    super(2, continuation);
    this.repository = connectivitychecker;
    this.state = mutablestate;
  }

  @Override
  public final sb.c_2 create(Object obj, sb.c_2 continuation) {
    return new FlagLoader(repository, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // A fresh loader is made on every call, so one instance never runs twice.
    FlagLoader loader = (FlagLoader) create((z) obj, (sb.c_2) obj2);
    E_2 unit = E_2.a;
    loader.invokeSuspend(unit);
    return unit;
  }
}
