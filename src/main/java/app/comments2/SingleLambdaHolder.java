package app.comments2;

import ui.lambda.ComposableLambda;

public abstract class SingleLambdaHolder {

    /**
     * Single cached lambda for the button item, keyed for the composer.
     */
    public final static ComposableLambda lambda = new ComposableLambda(false, 519782773, LazyItemContentLambda.BUTTON_ITEM);
}
