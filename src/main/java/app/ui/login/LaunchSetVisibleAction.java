package app.ui.login;

import Cb.a_2;

import H0.k2_2;

import L0.g0_2;

import Nb.B_2;
import Nb.z;

import app.playlist.ui2.ReloadPlaylistContinuation;
import app.playlist.ui2.SyncPlaylistContinuation;

import ob.E_2;

/**
 * The two constructors differ only in argument order, and both feed the same fields.
 */
public final class LaunchSetVisibleAction implements a_2 {
    public final int kind;
    public final z scope;
    public final k2_2 state;
    public final g0_2 visible;

    public LaunchSetVisibleAction(z coroutineScope, k2_2 resultFlow, g0_2 mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = resultFlow;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        k2_2 resultFlow = this.state;
        g0_2 mutableState = this.visible;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 launch their continuation without touching visible.
                B_2.t(this.scope, null, null, new OauthContinuation(resultFlow, mutableState, null), 3);
                return E_2.a;
            case 1:
                B_2.t(this.scope, null, null, new JwtContinuation(resultFlow, mutableState, null), 3);
                return E_2.a;
            case 2:
                // Visible is set to true before the launch, so it turns true even if the coroutine
                // never runs.
                mutableState.setValue(Boolean.TRUE);
                B_2.t(this.scope, null, null, new SyncPlaylistContinuation(resultFlow, null), 3);
                return E_2.a;
            default:
                mutableState.setValue(Boolean.TRUE);
                B_2.t(this.scope, null, null, new ReloadPlaylistContinuation(resultFlow, null), 3);
                return E_2.a;
        }
    }

    public LaunchSetVisibleAction(z coroutineScope, g0_2 mutableState, k2_2 resultFlow, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.state = resultFlow;
    }
}
