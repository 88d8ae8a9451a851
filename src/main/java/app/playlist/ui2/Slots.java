/*
 * Registers six composable lambdas as static singletons, each wrapping one shared Function2 under
 * a fixed integer key. Three wrap SlotContent instances and three wrap ButtonLambdas members.
 * Field names do not follow the wrapped content: SLOT_TITLE wraps spacerItem, and SLOT_TEXT wraps
 * TITLE_SLOT.
 */
package app.playlist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class Slots {

  public static final ComposableLambda SLOT_ICON = ComposableLambdaKt.composableLambdaInstance(-958339823, false,
      SlotContent.ICON_SLOT);
  public static final ComposableLambda SLOT_TITLE = ComposableLambdaKt.composableLambdaInstance(1643094830, false,
      ButtonLambdas.spacerItem);
  public static final ComposableLambda SLOT_BODY = ComposableLambdaKt.composableLambdaInstance(-418032795, false,
      ButtonLambdas.textButtonLabel);
  public static final ComposableLambda SLOT_ACTION = ComposableLambdaKt.composableLambdaInstance(358214759, false,
      ButtonLambdas.textButtonSecondary);
  public static final ComposableLambda SLOT_TEXT = ComposableLambdaKt.composableLambdaInstance(1061754732, false,
      SlotContent.TITLE_SLOT);
  public static final ComposableLambda SLOT_LABEL = ComposableLambdaKt.composableLambdaInstance(-697605139, false,
      SlotContent.BODY_SLOT);
}
