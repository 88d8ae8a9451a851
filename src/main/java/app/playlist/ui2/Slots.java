package app.playlist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;


/**
 * Shared composable slot lambdas, built once so each screen reuses the same instances.
 */
public abstract class Slots {

  /**
   * Each number is a fixed key that identifies the lambda to the composer.
   */
  public static final ComposableLambda SLOT_ICON = new ComposableLambda(false, -958339823,
      SlotContent.ICON_SLOT);
  public static final ComposableLambda SLOT_TITLE = new ComposableLambda(false, 1643094830,
      ButtonLambdas.spacerItem);
  public static final ComposableLambda SLOT_BODY = new ComposableLambda(false, -418032795,
      ButtonLambdas.textButtonLabel);
  public static final ComposableLambda SLOT_ACTION = new ComposableLambda(false, 358214759,
      ButtonLambdas.textButtonSecondary);
  public static final ComposableLambda SLOT_TEXT = new ComposableLambda(false, 1061754732,
      SlotContent.TITLE_SLOT);
  public static final ComposableLambda SLOT_LABEL = new ComposableLambda(false, -697605139,
      SlotContent.BODY_SLOT);
}
