package app.onboarding.welcome;

import lambdas.ComposableLambda;

/**
 * Each content lambda is wrapped once when the class loads, so all callers share the same
 * instances. Each has its own key.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda titleText;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;

    static {
        TitleText titleTextContent = TitleText.INSTANCE;
        titleText = new ComposableLambda(false, -1508318086, titleTextContent);
        GridItemContentLambda bodyContent = GridItemContentLambda.BODY;
        bodyLambda = new ComposableLambda(false, -1769498292, bodyContent);
        GridItemContentLambda footerContent = GridItemContentLambda.FOOTER;
        footerLambda = new ComposableLambda(false, 720614065, footerContent);
    }
}
