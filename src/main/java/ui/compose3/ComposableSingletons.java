/*
 * Holds four composable lambdas created once when the class loads, each wrapping a fixed content
 * block under its own fixed integer key, so every reference reuses the same instance. Two wrap
 * TextLambdas blocks and two wrap the ErrorTextContent rows, all with the boolean flag set to
 * false.
 */
package ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda TITLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(590445593, false, TextLambdas.TITLE);
    public static final ComposableLambda SUBTITLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1690676325, false, TextLambdas.SUBTITLE);
    public static final ComposableLambda ERROR_LAMBDA_A = ComposableLambdaKt.composableLambdaInstance(-1299006752, false, ErrorTextContent.TITLE_ROW);
    public static final ComposableLambda ERROR_LAMBDA_B = ComposableLambdaKt.composableLambdaInstance(-292084063, false, ErrorTextContent.BODY_ROW);
}
