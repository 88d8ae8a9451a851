/*
 * Builds four shared ComposableLambda instances once, during class initialization. Each pairs
 * false and a fixed integer with one content object: the three LabelLambda constants and
 * AuthState.CONTENT. Those constants must already exist when this class initializes.
 */
package app.onboarding;

public abstract class OnboardingComposables {

    public static final composable.ComposableLambda firstStyle;
    public static final composable.ComposableLambda secondStyle;
    public static final composable.ComposableLambda thirdStyle;
    public static final composable.ComposableLambda fourthStyle;



    static {

        firstStyle = new composable.ComposableLambda(false, -1027231418, app.onboarding.LabelLambda.PLACEHOLDER);
        secondStyle = new composable.ComposableLambda(false, -95213233, app.onboarding.AuthState.CONTENT);
        thirdStyle = new composable.ComposableLambda(false, -207471960, app.onboarding.LabelLambda.RESOURCE_LABEL);
        fourthStyle = new composable.ComposableLambda(false, 386016711, app.onboarding.LabelLambda.TITLE_LABEL);
    }
}
