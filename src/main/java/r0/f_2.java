package r0;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** LazyListScope.item as compiled callers reach it: one item with no key and no content type. */
public final class f_2 {
    public static void A(LazyListScope scope, Function3 content) {
        // With no key, the item is keyed by its position in the list.
        scope.item(null, null, content);
    }
}
