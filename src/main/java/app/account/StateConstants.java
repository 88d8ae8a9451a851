package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each state lambda is built once in the static initializer and shared by every caller. errorState
 * and emptyState wrap TextButtonComposableLambda content, and the other four wrap AccountComposableLambda content.
 */
public abstract class StateConstants {
    public static final ComposableLambda emptyState;
    public static final ComposableLambda errorState;
    public static final ComposableLambda hiddenState;
    public static final ComposableLambda initialState;
    public static final ComposableLambda loadedState;
    public static final ComposableLambda closedState;

    static {
        initialState = ComposableLambdaKt.composableLambdaInstance(-1377326750, false, AccountComposableLambda.INSTANCE.getLeadingIcon());
        loadedState = ComposableLambdaKt.composableLambdaInstance(1997862593, false, AccountComposableLambda.INSTANCE.getTrailingIcon());
        errorState = ComposableLambdaKt.composableLambdaInstance(421808923, false, TextButtonComposableLambda.INSTANCE.getDeleteLabel());
        emptyState = ComposableLambdaKt.composableLambdaInstance(194587933, false, TextButtonComposableLambda.INSTANCE.getEditLabel());
        hiddenState = ComposableLambdaKt.composableLambdaInstance(1123634850, false, AccountComposableLambda.INSTANCE.getDeleteAccountText());
        closedState = ComposableLambdaKt.composableLambdaInstance(-406730630, false, AccountComposableLambda.INSTANCE.getV4BannerContent());
    }
}
