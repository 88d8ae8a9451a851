package app.ui.screen;

public abstract class ScreenComposables {

  public static final T0.b_2 actionLambda;

  public static final T0.b_2 iconLambda;

  public static final T0.b_2 titleLambda;

  static {
    TitleBarContent title = TitleBarContent.INSTANCE;
    // Each lambda is built once with a fixed key; changing a key makes composition treat it as a
    // new lambda.
    titleLambda = new T0.b_2(false, -1242853863, title);
    PlaceholderItem first = PlaceholderItem.FIRST;
    iconLambda = new T0.b_2(false, 1739387634, first);
    PlaceholderItem second = PlaceholderItem.SECOND;
    actionLambda = new T0.b_2(false, 140515945, second);
  }
}
