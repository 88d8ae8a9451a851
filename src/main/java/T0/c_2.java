/*
 * Remembers a composable lambda in the current composition under a group key, so later
 * recompositions reuse one instance.
 */
package T0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked = true, block) in compiled form. */
public final class c_2 {
    public static ComposableLambda c(int key, Object block, Composer composer) {
        // Tracked is passed as true, and 0 means no changed flags.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    private c_2() {
    }
}
