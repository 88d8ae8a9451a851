package shims;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** Library composables called with the caller's composer (Java may pass it; Kotlin may not), for the short-name objects. */
public final class Composables {
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        // changed is 0: no parameter is marked as unchanged, so the effect's key is always
        // compared.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** collectAsState() with its default context. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        // The final 1 is the default mask: bit 0 marks the context as not given, so the null is
        // replaced by the default.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** rememberLazyListState() with its default first item and offset. */
    public static LazyListState rememberLazyListState(Composer composer) {
        // Mask 3 marks both the first index and the offset as not given, so the zeros are not used
        // as values.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        // Changed is 0, so the modifier is always compared.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * This class only holds static members and is never instantiated.
     */
    private Composables() {
    }
}
