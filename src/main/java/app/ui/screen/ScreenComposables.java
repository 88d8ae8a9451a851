/*
 * Holds three composable lambdas built once, when the class loads, and shared by every caller. The
 * title lambda is drawn by TitleBarContent, and the other two by PlaceholderItem constants.
 */
package app.ui.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

  public static final ComposableLambda actionLambda;

  public static final ComposableLambda iconLambda;

  public static final ComposableLambda titleLambda;

  static {
    TitleBarContent title = TitleBarContent.INSTANCE;
    // Compose uses the integer as the lambda's key, so each lambda needs its own. false turns off
    // tracking of the block.
    titleLambda = ComposableLambdaKt.composableLambdaInstance(-1242853863, false, title);
    PlaceholderItem first = PlaceholderItem.FIRST;
    iconLambda = ComposableLambdaKt.composableLambdaInstance(1739387634, false, first);
    PlaceholderItem second = PlaceholderItem.SECOND;
    actionLambda = ComposableLambdaKt.composableLambdaInstance(140515945, false, second);
  }
}
