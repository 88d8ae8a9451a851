package app.playlist.ui2;

import H0.k2_2;

import L0.g0_2;

import Cb.n_2;
import Nb.z;
import ob.E_2;
import sb.c_2;
import tb.a_2;
import ub.i_2;

/**
 * Copies the source boolean into the target state once; the job never suspends.
 */
public final class FlagSyncCollector extends i_2 implements n_2 {

  public final g0_2 target;
  public final k2_2 source;

  public FlagSyncCollector(k2_2 source, g0_2 target, c_2 completion) {
    super(2, completion);
    this.source = source;
    this.target = target;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    return new FlagSyncCollector(source, target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlagSyncCollector collector = (FlagSyncCollector) create((z) scope, (c_2) completion);
    E_2 unit = E_2.a;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    a_2 suspended = a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(result);
    // The value is read when the coroutine runs, so a change made before then is still picked up.
    boolean connected = source.c();
    this.target.setValue(connected ? Boolean.TRUE : Boolean.FALSE);
    return E_2.a;
  }
}
