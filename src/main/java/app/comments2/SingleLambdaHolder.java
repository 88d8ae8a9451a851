/*
 * Holds one composable lambda instance, created when the class loads, with a fixed key and
 * tracking off. It wraps LazyItemContentLambda.BUTTON_LABEL.
 */
package app.comments2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class SingleLambdaHolder {

    public final static ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(519782773, false, LazyItemContentLambda.BUTTON_LABEL);
}
