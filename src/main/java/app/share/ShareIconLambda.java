/*
 * Builds a shared composable lambda around AuthState.ICON_CONTENT once, at class initialization.
 */
package app.share;

import compose.ComposableLambda;

public abstract class ShareIconLambda {
    public static final ComposableLambda iconContentLambda;

    static {
        iconContentLambda = new ComposableLambda(false, 1566507227, AuthState.ICON_CONTENT);
    }
}
