/*
 * Builds three Compose lambda singletons once, in the static initializer, so every reader of these
 * fields gets the same ComposableLambda objects, wrapping one title block and two grid content
 * blocks.
 */
package app.onboarding.welcome;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableSingletons {
    public static final ComposableLambda titleText;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;

    static {
        TitleText titleTextContent = TitleText.INSTANCE;
        // Each wrapper gets its own fixed key and the tracked flag false, and wraps the shared
        // block read on the line before it.
        titleText = ComposableLambdaKt.composableLambdaInstance(-1508318086, false, titleTextContent);
        GridItemContentLambda bodyContent = GridItemContentLambda.BODY;
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1769498292, false, bodyContent);
        GridItemContentLambda footerContent = GridItemContentLambda.FOOTER;
        footerLambda = ComposableLambdaKt.composableLambdaInstance(720614065, false, footerContent);
    }
}
