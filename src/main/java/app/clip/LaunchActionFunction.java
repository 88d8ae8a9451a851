/*
 * A no-argument action whose kind picks which coroutine to start in the given scope, each built
 * from the connectivity checker. kind also decides whether the shared MutableState is written, and
 * whether that happens before or after the launch. Kinds 0 and 1 hand the state to the coroutine
 * and leave it alone here. Kinds 2, 3, 5, 6 and any other value set it to TRUE, and kind 4 sets it
 * to FALSE. Every kind returns Unit.
 */
package app.clip;

import functions.Function0;
import coroutines.CoroutineLauncher;
import scopes.ContextScope;
import runtime.MutableState;
import app.onboarding.welcome.RefreshCoroutine;
import app.ui.compose.ConnectivityChecker;
import base.Unit;
import songlist.LoadCoroutine;
import songlist.PauseCoroutine;
import songlist.ReloadCoroutine;

public final class LaunchActionFunction implements Function0 {
    public final int kind;
    public final ContextScope scope;
    public final ConnectivityChecker source;
    public final MutableState state;

    public LaunchActionFunction(ContextScope coroutineScope, ConnectivityChecker connectivityChecker, MutableState mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.source = connectivityChecker;
        this.state = mutableState;
    }

    /**
     * Differs from the other constructor only in the order of the checker and state parameters;
     * both fill the same fields.
     */
    public LaunchActionFunction(ContextScope coroutineScope, MutableState mutableState, ConnectivityChecker connectivityChecker, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.source = connectivityChecker;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        int kind = this.kind;
        ConnectivityChecker connectivityChecker = this.source;
        MutableState mutableState = this.state;
        ContextScope coroutineScope = this.scope;
        // In kinds 4, 6 and the default, the state is written before launch is called. In kinds 2,
        // 3 and 5 it is written after, so a coroutine that starts running inside launch would
        // still see the old value.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass the state into the coroutine and do not write it here.
                ConnectionStateUpdater connectionStateUpdater = new ConnectionStateUpdater(connectivityChecker, mutableState, null);
                CoroutineLauncher.launch(coroutineScope, null, null, connectionStateUpdater, 3);
                invoke = Unit.INSTANCE;
                break;
            case 1:
                ConnectionStateRefresher connectionStateRefresher = new ConnectionStateRefresher(connectivityChecker, mutableState, null);
                CoroutineLauncher.launch(coroutineScope, null, null, connectionStateRefresher, 3);
                invoke = Unit.INSTANCE;
                break;
            case 2:
                LibraryTab libraryTab = new LibraryTab(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, libraryTab, 3);
                Boolean bool = Boolean.TRUE;
                mutableState.setValue(bool);
                invoke = Unit.INSTANCE;
                break;
            case 3:
                PlaylistViewModel playlistViewModel = new PlaylistViewModel(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, playlistViewModel, 3);
                mutableState.setValue(Boolean.TRUE);
                invoke = Unit.INSTANCE;
                break;
            case 4:
                // Kind 4 is the only case that writes FALSE, and it does so before launching.
                mutableState.setValue(Boolean.FALSE);
                RefreshCoroutine refreshCoroutine = new RefreshCoroutine(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, refreshCoroutine, 3);
                invoke = Unit.INSTANCE;
                break;
            case 5:
                LoadCoroutine loadCoroutine = new LoadCoroutine(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, loadCoroutine, 3);
                Boolean bool2 = Boolean.TRUE;
                mutableState.setValue(bool2);
                invoke = Unit.INSTANCE;
                break;
            case 6:
                Boolean bool3 = Boolean.TRUE;
                mutableState.setValue(bool3);
                ReloadCoroutine reloadCoroutine = new ReloadCoroutine(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, reloadCoroutine, 3);
                invoke = Unit.INSTANCE;
                break;
            // Any kind above 6 or below 0 takes this branch.
            default:
                mutableState.setValue(Boolean.TRUE);
                PauseCoroutine pauseCoroutine = new PauseCoroutine(connectivityChecker, null);
                CoroutineLauncher.launch(coroutineScope, null, null, pauseCoroutine, 3);
                invoke = Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
