/*
 * Replaces the holder's screen state with ScreenState.copy(current, null, 7) through a
 * compare-and-set retry loop; kind 0 and every other kind perform the same update. Each pass
 * re-reads the state flow from the holder.
 */
package ui.compose3;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class StateUpdater implements Function0 {
    public final int kind;
    public final StateHolder holder;

    public StateUpdater(StateHolder stateHolder, int i) {
        this.kind = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow;
                Object value;
                // If another writer changes the value between getValue and compareAndSet, the swap
                // fails and the loop reads again and retries, so a stale copy never overwrites a
                // newer state.
                do {
                    mutableStateFlow = this.holder.getStateFlow();
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ScreenState.copy((ScreenState) value, null, 7)));
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2;
                Object value2;
                do {
                    mutableStateFlow2 = this.holder.getStateFlow();
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, ScreenState.copy((ScreenState) value2, null, 7)));
                return Unit.INSTANCE;
        }
    }
}
