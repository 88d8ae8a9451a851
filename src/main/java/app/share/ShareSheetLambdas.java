/*
 * Builds two shared composable lambdas once, at class initialization: contentLambda around
 * TextContent.INSTANCE and iconLambda around AuthState.ICON.
 */
package app.share;

import compose.ComposableLambda;

public abstract class ShareSheetLambdas {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda iconLambda;

    static {
        contentLambda = new ComposableLambda(false, 1703385696, TextContent.INSTANCE);
        iconLambda = new ComposableLambda(false, -1570193525, AuthState.ICON);
    }
}
