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
 * Copies the current boolean from source into target once, then completes without suspending.
 */
public final class FlagSyncJob extends i_2 implements n_2 {

  public final g0_2 target;
  public final k2_2 source;

  public FlagSyncJob(k2_2 source, g0_2 target, c_2 completion) {
    super(2, completion);
    this.source = source;
    this.target = target;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    return new FlagSyncJob(source, target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlagSyncJob job = (FlagSyncJob) create((z) scope, (c_2) completion);
    E_2 unit = E_2.a;
    job.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    a_2 suspended = a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(result);
    // Reads the source at run time, so the value reflects when the job runs, not when it was
    // created.
    boolean connected = source.c();
    this.target.setValue(connected ? Boolean.TRUE : Boolean.FALSE);
    return E_2.a;
  }
}
