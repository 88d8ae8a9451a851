package app.playlist.ui2;

import T0.b_2;

/**
 * Shared composable slot lambdas, built once so each screen reuses the same instances.
 */
public abstract class Slots {

  /**
   * Each number is a fixed key that identifies the lambda to the composer.
   */
  public static final b_2 SLOT_ICON = new b_2(false, -958339823,
      SlotContent.ICON_SLOT);
  public static final b_2 SLOT_TITLE = new b_2(false, 1643094830,
      ButtonLambdas.spacerItem);
  public static final b_2 SLOT_BODY = new b_2(false, -418032795,
      ButtonLambdas.textButtonLabel);
  public static final b_2 SLOT_ACTION = new b_2(false, 358214759,
      ButtonLambdas.textButtonSecondary);
  public static final b_2 SLOT_TEXT = new b_2(false, 1061754732,
      SlotContent.TITLE_SLOT);
  public static final b_2 SLOT_LABEL = new b_2(false, -697605139,
      SlotContent.BODY_SLOT);
}
