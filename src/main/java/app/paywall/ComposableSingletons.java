/*
 * Holds one shared ComposableLambda wrapper for each paywall content block, created once when the
 * class initializes so callers reuse the same instances. Five wrap ContentLambda singletons and
 * three wrap content returned by SubscriptionLambda.Companion getters.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final ComposableLambda headerLambda;
   public static final ComposableLambda firstSecondaryLambda;
   public static final ComposableLambda secondSecondaryLambda;
   public static final ComposableLambda bodyLambda;
   public static final ComposableLambda footerLambda;
   public static final ComposableLambda thirdSecondaryLambda;
   public static final ComposableLambda buttonLambda;
   public static final ComposableLambda fallbackLambda;

   static {
      ContentLambda header = ContentLambda.headerContent;
      // Each wrapper gets its own fixed integer key and false as the second argument, and no two
      // wrappers here share a key.
      headerLambda = ComposableLambdaKt.composableLambdaInstance(-239136781, false, header);
      // These bodies come from getter calls on SubscriptionLambda.Companion, so loading this class
      // also initializes SubscriptionLambda.
      SubscriptionLambda firstSecondary = SubscriptionLambda.Companion.getAppBarContent();
      firstSecondaryLambda = ComposableLambdaKt.composableLambdaInstance(1922408158, false, firstSecondary);
      SubscriptionLambda secondSecondary = SubscriptionLambda.Companion.getTextButtonContent();
      secondSecondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1547077496, false, secondSecondary);
      ContentLambda body = ContentLambda.bodyContent;
      // bodyLambda and buttonLambda wrap ContentLambda indices 1 and 3. Those render the same
      // text, but they stay separate objects with separate keys.
      bodyLambda = ComposableLambdaKt.composableLambdaInstance(1044648225, false, body);
      ContentLambda footer = ContentLambda.footerContent;
      footerLambda = ComposableLambdaKt.composableLambdaInstance(-2079110400, false, footer);
      SubscriptionLambda thirdSecondary = SubscriptionLambda.Companion.getTextButtonAlternate();
      thirdSecondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1611179777, false, thirdSecondary);
      ContentLambda button = ContentLambda.buttonContent;
      buttonLambda = ComposableLambdaKt.composableLambdaInstance(-2043793576, false, button);
      ContentLambda fallback = ContentLambda.fallbackContent;
      fallbackLambda = ComposableLambdaKt.composableLambdaInstance(-1793692297, false, fallback);
   }
}
