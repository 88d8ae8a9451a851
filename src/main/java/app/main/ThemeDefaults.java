package app.main;

/**
 * Holds a single composable lambda shared by all callers.
 */
public abstract class ThemeDefaults {
    // Shared composable lambda created once for all callers.
    public static final T0.b_2 content;

    static {
        MainContentLambda lambda = MainContentLambda.INSTANCE;
        // Built once in the static initialiser, so every reader gets the same instance.
        content = new T0.b_2(false, 1195425530, lambda);
    }

}
