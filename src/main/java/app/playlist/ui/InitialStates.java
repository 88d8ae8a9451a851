package app.playlist.ui;

import app.composable.ComposableLambda;

public abstract class InitialStates {
    /**
     * Built once at class load and shared; each one wraps a single spacer content.
     */
    public static final ComposableLambda initialStateA = new ComposableLambda(
            false,
            -1864548618,
            SearchItemContent.topSpacer
    );

    public static final ComposableLambda initialStateB = new ComposableLambda(
            false,
            -368410351,
            SearchItemContent.bottomSpacer
    );
}
