/*
 * Holds two composable lambdas from PresetContent, each built once when the class loads and then
 * reused.
 */
package app.songs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Presets {
    /**
     * The first argument is the lambda's key, and false turns off its tracking.
     */
    public static final ComposableLambda primary = ComposableLambdaKt.composableLambdaInstance(550717646, false, PresetContent.primary);
    public static final ComposableLambda secondary = ComposableLambdaKt.composableLambdaInstance(-1968855950, false, PresetContent.secondary);
}
