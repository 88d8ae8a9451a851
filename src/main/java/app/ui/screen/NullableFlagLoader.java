package app.ui.screen;

import H0.k2_2;

import L0.g0_2;

import Nb.z;

import ob.E_2;

public final class NullableFlagLoader extends ub.i_2 implements Cb.n_2 {

  public final g0_2 state;
  public final k2_2 repository;

  @Override
  public final Object invokeSuspend(Object obj) {
    final tb.a_2 coroutine_suspended = tb.a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(obj);
    // Unlike FlagLoader this keeps the value boxed, so a null from the checker is stored as it is.
    final Boolean bl = this.repository.c();
    this.state.setValue(bl);
    return E_2.a;
  }

  public NullableFlagLoader(k2_2 connectivitychecker, g0_2 mutablestate, sb.c_2 continuation) {
    super(2, continuation);
    this.repository = connectivitychecker;
    this.state = mutablestate;
  }

  @Override
  public final sb.c_2 create(Object obj, sb.c_2 continuation) {
    return new NullableFlagLoader(repository, state, continuation);
  }

  /**
   * Calling invoke runs the body on a fresh copy at once and always returns Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    NullableFlagLoader loader = (NullableFlagLoader) create((z) obj, (sb.c_2) obj2);
    E_2 unit = E_2.a;
    loader.invokeSuspend(unit);
    return unit;
  }
}
