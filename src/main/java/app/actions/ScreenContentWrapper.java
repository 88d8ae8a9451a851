/*
 * Composable body that replays a call to DataStoreReader.renderScreen with eleven values captured
 * at construction, so the screen can be recomposed from a stored lambda without its original
 * caller.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import G.DataStoreReader;
import L0.d_2;

public final class ScreenContentWrapper implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final boolean loading;
    public final AnalyticsViewModel state;
    public final Function0 onAction;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final String title;
    public final int changedBits;

    public ScreenContentWrapper(
            AnalyticsViewModel analyticsViewModel,
            boolean z,
            String str,
            boolean z2,
            Function0 clickCallback,
            Function0 clickCallback2,
            Function0 clickCallback3,
            Function1 function1,
            Function1 function12,
            int i,
            int i2) {
        state = analyticsViewModel;
        enabled = z;
        title = str;
        loading = z2;
        onBack = clickCallback;
        onRetry = clickCallback2;
        onAction = clickCallback3;
        onChange = function1;
        onSelect = function12;
        flags = i;
        changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before passing them through d_2.V; flags 0
        // becomes 1, and flags 6 becomes 7. changedBits is passed on untouched.
        int safe = d_2.V(flags | 0x1);
        DataStoreReader.renderScreen(
                state,
                enabled,
                title,
                loading,
                onBack,
                onRetry,
                onAction,
                onChange,
                onSelect,
                c,
                safe,
                changedBits);
        return Unit.INSTANCE;
    }
}
