package app.account;

/**
 * Each state lambda is built once in the static initializer and shared by every caller. errorState
 * and emptyState wrap AuthState content, and the other four wrap ScreenLambdas content.
 */
public abstract class StateConstants {
    public static final lambdas.ComposableLambda emptyState;
    public static final lambdas.ComposableLambda errorState;
    public static final lambdas.ComposableLambda hiddenState;
    public static final lambdas.ComposableLambda initialState;
    public static final lambdas.ComposableLambda loadedState;
    public static final lambdas.ComposableLambda closedState;

    static {
        initialState = new lambdas.ComposableLambda(false, -1377326750, ScreenLambdas.initialContent);
        loadedState = new lambdas.ComposableLambda(false, 1997862593, ScreenLambdas.loadedContent);
        errorState = new lambdas.ComposableLambda(false, 421808923, AuthState.errorContent);
        emptyState = new lambdas.ComposableLambda(false, 194587933, AuthState.emptyContent);
        hiddenState = new lambdas.ComposableLambda(false, 1123634850, ScreenLambdas.hiddenContent);
        closedState = new lambdas.ComposableLambda(false, -406730630, ScreenLambdas.closedContent);
    }
}
