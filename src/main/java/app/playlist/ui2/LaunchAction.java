/*
 * No-argument callback that launches one of four coroutine bodies on the captured scope, picked by
 * kind, each built around the same SheetState. Kinds 0, 1 and 2 select ClearPlaylistContinuation,
 * RetrySyncJob and SuspendActionRunner.
 */
package app.playlist.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlin.Unit;

import Nb.B_2;

public final class LaunchAction implements Function0 {

  public final int kind;
  public final CoroutineScope scope;
  public final SheetState store;

  public LaunchAction(CoroutineScope scope, SheetState store, int kind) {
    this.kind = kind;
    this.scope = scope;
    this.store = store;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        B_2.t(scope, null, null, new ClearPlaylistContinuation(store, null), 3);
        return Unit.INSTANCE;
      case 1:
        B_2.t(scope, null, null, new RetrySyncJob(store, null), 3);
        return Unit.INSTANCE;
      case 2:
        B_2.t(scope, null, null, new SuspendActionRunner(store, null), 3);
        return Unit.INSTANCE;
      // Any other kind, for example 3 or -1, launches RefreshPlaylistContinuation.
      default:
        B_2.t(scope, null, null, new RefreshPlaylistContinuation(store, null), 3);
        return Unit.INSTANCE;
    }
  }
}
