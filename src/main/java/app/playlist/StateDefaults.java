/*
 * Holds one composable lambda, created once when the class loads, that wraps the content from
 * ButtonLabelContentKt.getButtonLabelContent() under a fixed key.
 */
package app.playlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class StateDefaults {
    public static final ComposableLambda defaultStyle = ComposableLambdaKt.composableLambdaInstance(-1692340626, false, ButtonLabelContentKt.getButtonLabelContent());
}
