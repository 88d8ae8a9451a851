package app.paywall;

import app.composition.ComposableBlock;

/**
 * Caches each composable lambda once so the same instance is reused on every recomposition.
 */
public abstract class ComposableSingletons {
   public static final ComposableBlock headerLambda;
   public static final ComposableBlock firstSecondaryLambda;
   public static final ComposableBlock secondSecondaryLambda;
   public static final ComposableBlock bodyLambda;
   public static final ComposableBlock footerLambda;
   public static final ComposableBlock thirdSecondaryLambda;
   public static final ComposableBlock buttonLambda;
   public static final ComposableBlock fallbackLambda;

   static {
      ContentLambda header = ContentLambda.headerContent;
      // Each integer is a stable key tying the block to its position in composition; changing it
      // makes composition treat the block as new. The false flag is passed unchanged to every
      // block.
      headerLambda = new ComposableBlock(false, -239136781, header);
      SecondaryContentLambda firstSecondary = SecondaryContentLambda.firstContent;
      firstSecondaryLambda = new ComposableBlock(false, 1922408158, firstSecondary);
      SecondaryContentLambda secondSecondary = SecondaryContentLambda.secondContent;
      secondSecondaryLambda = new ComposableBlock(false, -1547077496, secondSecondary);
      ContentLambda body = ContentLambda.bodyContent;
      bodyLambda = new ComposableBlock(false, 1044648225, body);
      ContentLambda footer = ContentLambda.footerContent;
      footerLambda = new ComposableBlock(false, -2079110400, footer);
      SecondaryContentLambda thirdSecondary = SecondaryContentLambda.thirdContent;
      thirdSecondaryLambda = new ComposableBlock(false, -1611179777, thirdSecondary);
      ContentLambda button = ContentLambda.buttonContent;
      buttonLambda = new ComposableBlock(false, -2043793576, button);
      ContentLambda fallback = ContentLambda.fallbackContent;
      fallbackLambda = new ComposableBlock(false, -1793692297, fallback);
   }
}
