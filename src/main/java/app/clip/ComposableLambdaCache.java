/*
 * Holds one ComposableLambda, built once at class load, that wraps the PlaceholderComposable
 * singleton.
 */
package app.clip;

import composables.ComposableLambda;

public abstract class ComposableLambdaCache {

    public static final ComposableLambda cachedLambda;

    static {
        PlaceholderComposable placeholder = PlaceholderComposable.INSTANCE;
        cachedLambda = new ComposableLambda(false, -1693429675, placeholder);
    }
}
