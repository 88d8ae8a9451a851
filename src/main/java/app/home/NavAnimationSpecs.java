package app.home;

public abstract class NavAnimationSpecs {

    /**
     * Each spec wraps one shared composable from ScreenComposables; the integer is its fixed group
     * key and must stay stable.
     */
    public static final T0.b_2 enterSpec = new T0.b_2(false, 1395266721, ScreenComposables.enterContent);

    public static final T0.b_2 exitSpec = new T0.b_2(false, 1115776190, ScreenComposables.exitContent);

    public static final T0.b_2 popEnterSpec = new T0.b_2(false, 992622936, ScreenComposables.popEnterContent);

    public static final T0.b_2 popExitSpec = new T0.b_2(false, -1309805003, ScreenComposables.popExitContent);

    public static final T0.b_2 defaultSpec = new T0.b_2(false, 1578822082, ScreenComposables.defaultContent);
}
