/*
 * Holds one Boolean MutableStateFlow, enabledFlow, that starts at false for its users to read and
 * set.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlagHolder {
    public final MutableStateFlow enabledFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
