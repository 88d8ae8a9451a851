package app.playlist;

import composable.ComposableLambda;

public abstract class StateDefaults {
    /**
     * One shared composable lambda, built once when the class initializes.
     */
    public static final ComposableLambda defaultStyle = new ComposableLambda(false, -1692340626, ButtonLabelContent.instance);
}
