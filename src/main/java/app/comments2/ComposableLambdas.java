package app.comments2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.lambda.ComposableLambda;

/**
 * Stable composable lambda singletons. Each numeric key identifies its lambda to the composer and
 * must stay unique.
 */
public abstract class ComposableLambdas {
    public final static ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(266983517, false, LazyItemContentLambda.TITLE_ITEM);
    public final static ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1310381268, false, LazyItemContentLambda.SPACER_ITEM);
    public final static ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(219355994, false, ErrorMessageComposable.INSTANCE);

}
