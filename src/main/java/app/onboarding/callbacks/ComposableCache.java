package app.onboarding.callbacks;

import lambdas.ComposableLambda;

public abstract class ComposableCache {
    /**
     * The instances are created once so that composition sees the same lambda object, under a
     * stable key, on every call.
     */
    public static final ComposableLambda barComposable = new ComposableLambda(false, -115587023, NavComposableLambda.barContent);
    public static final ComposableLambda screenComposable = new ComposableLambda(false, 1024147284, NavComposableLambda.screenContent);
}
