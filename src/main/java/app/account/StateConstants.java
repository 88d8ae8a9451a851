package app.account;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Each state lambda is built once in the static initializer and shared by every caller. errorState
 * and emptyState are TextButtonComposableLambda content, and the other four AccountComposableLambda content. Those
 * Kotlin slots are composable lambdas already (with their own keys), so they are taken as they are: wrapped again,
 * a row slot would be taken for a two-argument lambda and refused.
 */
public abstract class StateConstants {
    public static final ComposableLambda emptyState;
    public static final ComposableLambda errorState;
    public static final ComposableLambda hiddenState;
    public static final ComposableLambda initialState;
    public static final ComposableLambda loadedState;
    public static final ComposableLambda closedState;

    static {
        initialState = (ComposableLambda) (Object) AccountComposableLambda.INSTANCE.getLeadingIcon();
        loadedState = (ComposableLambda) (Object) AccountComposableLambda.INSTANCE.getTrailingIcon();
        errorState = (ComposableLambda) (Object) TextButtonComposableLambda.INSTANCE.getDeleteLabel();
        emptyState = (ComposableLambda) (Object) TextButtonComposableLambda.INSTANCE.getEditLabel();
        hiddenState = (ComposableLambda) (Object) AccountComposableLambda.INSTANCE.getDeleteAccountText();
        closedState = (ComposableLambda) (Object) AccountComposableLambda.INSTANCE.getV4BannerContent();
    }
}
