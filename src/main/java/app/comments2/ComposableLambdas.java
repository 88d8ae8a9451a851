/*
 * Holds three composable lambda instances, created once when the class loads. They wrap
 * LazyItemContentLambda.EMPTY_COMMENTS, LazyItemContentLambda.LOADING_MORE and
 * ErrorMessageComposable.INSTANCE.
 */
package app.comments2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableLambdas {
    /**
     * Each instance has its own fixed integer key and is created with tracking turned off.
     */
    public final static ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(266983517, false, LazyItemContentLambda.EMPTY_COMMENTS);
    public final static ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1310381268, false, LazyItemContentLambda.LOADING_MORE);
    public final static ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(219355994, false, ErrorMessageComposable.INSTANCE);

}
