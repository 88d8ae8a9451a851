/*
 * Holds two shared Compose lambda wrappers, one around each NavComposableLambda variant, built
 * once at class load so every use reuses the same instances.
 */
package app.onboarding.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda barComposable = ComposableLambdaKt.composableLambdaInstance(-115587023, false, NavComposableLambda.barContent);
    public static final ComposableLambda screenComposable = ComposableLambdaKt.composableLambdaInstance(1024147284, false, NavComposableLambda.screenContent);
}
