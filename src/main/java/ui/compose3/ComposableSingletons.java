package ui.compose3;

import T0.b_2;

/**
 * Shared composable lambdas built once, each keyed by a fixed int so the composer can match it
 * across recompositions.
 */
public abstract class ComposableSingletons {
    public static final b_2 TITLE_LAMBDA = new b_2(false, 590445593, TextLambdas.TITLE);
    public static final b_2 SUBTITLE_LAMBDA = new b_2(false, -1690676325, TextLambdas.SUBTITLE);
    public static final b_2 ERROR_LAMBDA_A = new b_2(false, -1299006752, ErrorTextContent.TITLE_ROW);
    public static final b_2 ERROR_LAMBDA_B = new b_2(false, -292084063, ErrorTextContent.BODY_ROW);
}
