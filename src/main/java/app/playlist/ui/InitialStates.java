/*
 * Holds two composable lambdas created once when the class loads, wrapping
 * SearchItemContent.topSpacer and bottomSpacer; each numeric key and the false flag go unchanged
 * to composableLambdaInstance.
 */
package app.playlist.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InitialStates {
    public static final ComposableLambda initialStateA = ComposableLambdaKt.composableLambdaInstance(
            -1864548618,
            false,
            SearchItemContent.topSpacer
    );

    public static final ComposableLambda initialStateB = ComposableLambdaKt.composableLambdaInstance(
            -368410351,
            false,
            SearchItemContent.bottomSpacer
    );
}
