/*
 * A callback that passes the captured scope and a new continuation to B_2.t, choosing the
 * continuation by kind. Kind 0 uses OauthContinuation and kind 1 uses JwtContinuation, each built
 * with both the sheet state and the visible flag. Kind 2 and the default first set visible to
 * true, then use SyncPlaylistContinuation or ReloadPlaylistContinuation, built with the sheet
 * state only.
 */
package app.ui.login;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import Nb.B_2;
import kotlinx.coroutines.CoroutineScope;

import app.playlist.ui2.ReloadPlaylistContinuation;
import app.playlist.ui2.SyncPlaylistContinuation;

import kotlin.Unit;

public final class LaunchSetVisibleAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState state;
    public final MutableState visible;

    public LaunchSetVisibleAction(CoroutineScope coroutineScope, SheetState resultFlow, MutableState mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = resultFlow;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        SheetState resultFlow = this.state;
        MutableState mutableState = this.visible;
        switch (this.kind) {
            case 0:
                B_2.t(this.scope, null, null, new OauthContinuation(resultFlow, mutableState, null), 3);
                return Unit.INSTANCE;
            case 1:
                B_2.t(this.scope, null, null, new JwtContinuation(resultFlow, mutableState, null), 3);
                return Unit.INSTANCE;
            case 2:
                // The flag is set on the calling thread before the continuation is even
                // constructed, so anything observing visible sees true before B_2.t runs.
                mutableState.setValue(Boolean.TRUE);
                B_2.t(this.scope, null, null, new SyncPlaylistContinuation(resultFlow, null), 3);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.TRUE);
                B_2.t(this.scope, null, null, new ReloadPlaylistContinuation(resultFlow, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same values as the first constructor with the MutableState and SheetState
     * parameters swapped; for equal arguments both produce identical field contents.
     */
    public LaunchSetVisibleAction(CoroutineScope coroutineScope, MutableState mutableState, SheetState resultFlow, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.state = resultFlow;
    }
}
