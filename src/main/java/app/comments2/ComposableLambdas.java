package app.comments2;

import ui.lambda.ComposableLambda;

/**
 * Stable composable lambda singletons. Each numeric key identifies its lambda to the composer and
 * must stay unique.
 */
public abstract class ComposableLambdas {
    public final static ComposableLambda lambdaOne = new ComposableLambda(false, 266983517, LazyItemContentLambda.TITLE_ITEM);
    public final static ComposableLambda lambdaTwo = new ComposableLambda(false, 1310381268, LazyItemContentLambda.SPACER_ITEM);
    public final static ComposableLambda lambdaThree = new ComposableLambda(false, 219355994, ErrorMessageComposable.INSTANCE);

}
