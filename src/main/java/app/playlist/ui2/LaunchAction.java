package app.playlist.ui2;

import Cb.a_2;
import H0.k2_2;
import Nb.B_2;
import Nb.z;
import ob.E_2;

/**
 * Click handler; kind picks which coroutine is started in the scope, and any value above 2
 * refreshes.
 */
public final class LaunchAction implements a_2 {

  public final int kind;
  public final z scope;
  public final k2_2 store;

  public LaunchAction(z scope, k2_2 store, int kind) {
    this.kind = kind;
    this.scope = scope;
    this.store = store;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // The 3 marks context and start mode as defaults.
        B_2.t(scope, null, null, new ClearPlaylistContinuation(store, null), 3);
        return E_2.a;
      case 1:
        B_2.t(scope, null, null, new RetrySyncJob(store, null), 3);
        return E_2.a;
      case 2:
        B_2.t(scope, null, null, new SuspendActionRunner(store, null), 3);
        return E_2.a;
      default:
        B_2.t(scope, null, null, new RefreshPlaylistContinuation(store, null), 3);
        return E_2.a;
    }
  }
}
