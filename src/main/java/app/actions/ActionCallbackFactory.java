/*
 * Turns a captured CoroutineScope and SheetState into a no-argument callback that builds one of
 * eleven suspend lambdas around the SheetState each time it is invoked. It then hands that lambda,
 * with the scope, to B_2.t. The int $r8$classId fixed at construction picks the lambda: values 0
 * to 9 each map to a named lambda, and any other value falls to RefreshCoroutine. Every branch
 * passes null for the two middle arguments and 3 as the last, and every branch returns
 * Unit.INSTANCE rather than anything B_2.t produces.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlin.Unit;

import Nb.B_2;
import app.clip.FeedRefreshLambda;
import app.clip.FeedRetryLambda;
import app.clip.SheetSuspendLambdaC;
import app.clip.SheetSuspendLambdaD;
import app.feed.SuspendingLoader;
import app.feed.SuspendingRefresh;
import app.playlist.ui.LoadCoroutine;
import app.songs.RefreshCoroutine;
import app.ui.screen.ClearHandleCoroutine;
import app.ui.screen.ClearTargetCoroutineAlt;

public final class ActionCallbackFactory implements Function0 {
    /**
     * Read on every invoke and never reassigned, so one instance always runs the same branch.
     */
    public final int $r8$classId;
    public final SheetState host;
    public final CoroutineScope scope;

    /**
     * Both references are stored as given, with no null checks.
     */
    public ActionCallbackFactory(CoroutineScope coroutineScope, SheetState sheetState, int i) {
        $r8$classId = i;
        scope = coroutineScope;
        host = sheetState;
    }

    @Override
    public final Object invoke() {
        // Each variant launches its own coroutine on the captured scope
        switch ($r8$classId) {
            case 0:
                // A fresh lambda with a null continuation is created on every invoke, so repeated
                // calls never share one lambda instance.
                RemoveSongFromPlaylistJob removeSongFromPlaylistJob = new RemoveSongFromPlaylistJob(host, null);
                B_2.t(scope, null, null, removeSongFromPlaylistJob, 3);
                return Unit.INSTANCE;
            case 1:
                ClearTargetCoroutineAlt clearTargetCoroutineAlt = new ClearTargetCoroutineAlt(host, null);
                B_2.t(scope, null, null, clearTargetCoroutineAlt, 3);
                return Unit.INSTANCE;
            case 2:
                ClearHandleCoroutine clearHandleCoroutine = new ClearHandleCoroutine(host, null);
                B_2.t(scope, null, null, clearHandleCoroutine, 3);
                return Unit.INSTANCE;
            case 3:
                LoadCoroutine loadCoroutine = new LoadCoroutine(host, null);
                B_2.t(scope, null, null, loadCoroutine, 3);
                return Unit.INSTANCE;
            case 4:
                SheetSuspendLambdaD sheetSuspendLambdaD = new SheetSuspendLambdaD(host, null);
                B_2.t(scope, null, null, sheetSuspendLambdaD, 3);
                return Unit.INSTANCE;
            case 5:
                FeedRefreshLambda feedRefreshLambda = new FeedRefreshLambda(host, null);
                B_2.t(scope, null, null, feedRefreshLambda, 3);
                return Unit.INSTANCE;
            case 6:
                SheetSuspendLambdaC sheetSuspendLambdaC = new SheetSuspendLambdaC(host, null);
                B_2.t(scope, null, null, sheetSuspendLambdaC, 3);
                return Unit.INSTANCE;
            case 7:
                FeedRetryLambda feedRetryLambda = new FeedRetryLambda(host, null);
                B_2.t(scope, null, null, feedRetryLambda, 3);
                return Unit.INSTANCE;
            case 8:
                SuspendingRefresh suspendingRefresh = new SuspendingRefresh(host, null);
                B_2.t(scope, null, null, suspendingRefresh, 3);
                return Unit.INSTANCE;
            case 9:
                SuspendingLoader suspendingLoader = new SuspendingLoader(host, null);
                B_2.t(scope, null, null, suspendingLoader, 3);
                return Unit.INSTANCE;
            // Any selector outside 0 to 9, negatives included, lands here and builds
            // RefreshCoroutine.
            default:
                RefreshCoroutine refreshCoroutine = new RefreshCoroutine(host, null);
                B_2.t(scope, null, null, refreshCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
