/*
 * One DisposableEffectResult type that covers many cleanup actions. kind picks the undo that
 * dispose performs on receiver using argument, such as unregistering an observer, removing a
 * registry entry, dropping component callbacks or cancelling a pending navigation. Both objects
 * are stored untyped and cast inside each case, so a caller's kind must match the types it passes,
 * or dispose throws ClassCastException. Nothing records that dispose ran, so a second call runs
 * the action again; for kind 5 that decrements the count a second time.
 */
package app.clip;

import android.content.Context;
import android.view.View;

import androidx.core.view.I_2;
import androidx.core.view.S_2;
import androidx.lifecycle.G_2;

import java.util.WeakHashMap;

import motion.ResultKey;
import motion.ResultRegistry;
import motion.ResultState;
import motion.ResultValue;
import motion.SnapshotHolder;
import motion.SnapshotObserver;

import runtime.DisposableEffectResult;
import runtime.MutableState;

import interaction.CancelInteraction;
import interaction.NavigationListener;
import interaction.NavigationState;

import views.ViewHolderCounter;

import lists.ListHolder;

import functions.Function1;

import observers.ObserverRegistry;

import platform.ConfigurationCallbacks;
import platform.ResourceCallbacks;

public final class DisposableAction implements DisposableEffectResult {
    /**
     * Kinds 0 through 9 have their own cases in dispose; any other value falls to the default,
     * which removes a listener.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DisposableAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((G_2) receiver).f.c((LifecycleFlagObserver) argument);
                return;
            case 1:
                ((SnapshotHolder) receiver).observers.unregister((SnapshotObserver) argument);
                return;
            case 2:
                ((ResultRegistry) receiver).children.remove((ResultRegistry) argument);
                return;
            case 3:
                ResultRegistry resultRegistry = (ResultRegistry) receiver;
                // Kind 3 reads the key from the state's value at dispose time, not at creation; if
                // that value is null, nothing is removed.
                ResultValue resultValue = (ResultValue) ((ResultState) argument).state.getValue();
                if (resultValue == null) {
                    return;
                }
                ResultKey key = resultValue.key;
                resultRegistry.resultsByKey.remove(key);
                return;
            case 4:
                ((ResultRegistry) receiver).resultsByKey.remove((ResultKey) argument);
                return;
            case 5:
                ViewHolderCounter viewHolderCounter = (ViewHolderCounter) receiver;
                // Kind 5 is reference-counted. Each dispose decrements count, and only the call
                // that brings it to 0 detaches from the view. For example, count 2 becomes 1 and
                // returns, and the next dispose reaches 0 and removes the attach listener.
                int remaining = viewHolderCounter.count - 1;
                viewHolderCounter.count = remaining;
                if (remaining == 0) {
                    WeakHashMap weakHashMap = S_2.a;
                    View view = (View) argument;
                    I_2.l(view, null);
                    S_2.p(view, null);
                    view.removeOnAttachStateChangeListener(viewHolderCounter.attachListener);
                    return;
                }
                return;
            case 6:
                ((ListHolder) receiver).items.add(argument);
                return;
            case 7:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) argument);
                return;
            case 8:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((ResourceCallbacks) argument);
                return;
            case 9:
                MutableState mutableState = (MutableState) receiver;
                // Kind 9 acts only while a navigation is pending. It notifies the listener, if one
                // was given, with a CancelInteraction for that state, then clears the state to
                // null so a later dispose does nothing.
                NavigationState navigationState = (NavigationState) mutableState.getValue();
                if (navigationState != null) {
                    CancelInteraction info = new CancelInteraction(navigationState);
                    NavigationListener navigationListener = (NavigationListener) argument;
                    if (navigationListener != null) {
                        navigationListener.onCancel(info);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            default:
                ((ObserverRegistry) receiver).listeners.remove((Function1) argument);
                return;
        }
    }
}
