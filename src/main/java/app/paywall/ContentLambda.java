/*
 * Renders short paywall text blocks as Compose content. Each instance carries an index, and invoke
 * switches on it to pick a fixed integer, passes that to C1_2.s and shows the returned string with
 * MaterialText.Text. The static block creates five shared instances with indices 0 to 4. Index 0
 * also reads an AppTypography from the composer and applies its categoryHeadline style and
 * Color3.headlineColor, while the other indices use default text parameters.
 */
package app.paywall;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;
import app.ui.compose.MaterialText;

import com.google.android.gms.internal.measurement.C1_2;

import app.graphics.Color3;

import app.core.UnitValue;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
  public static final ContentLambda headerContent;
  public static final ContentLambda bodyContent;
  public static final ContentLambda footerContent;
  public static final ContentLambda buttonContent;
  public static final ContentLambda fallbackContent;
  /**
   * Selects the branch in invoke; any value other than 0 to 3, including the 4 given to
   * fallbackContent, takes the default branch.
   */
  public final int index;

  public ContentLambda(int index) {
     this.index = index;
  }

  @Override
  public Object invoke(Object $this$PlanScreen$composable, Object p$performed) {
    switch (this.index) {
      case 0: {
        Composer $composer = (Composer) $this$PlanScreen$composable;
        int $performed = ((Number) p$performed).intValue();
        // Content is emitted unless the low two bits equal 2 and the composer reports skipping, in
        // which case skipToGroupEnd keeps the previous output. For example, flags 2 with skipping
        // true skip, while flags 2 with skipping false, or flags 0, render.
        if ((($performed & 3) != 2) || !$composer.getSkipping()) {
          String value = C1_2.s($composer, 2131886965);
          // The consume call sits inside a replace group with a fixed key, so startReplaceGroup
          // and endReplaceGroup must stay paired around it.
          $composer.startReplaceGroup(1997692114);
          AppTypography typography = (AppTypography) $composer.consume(ThemeDefaults.localDpMedium);
          $composer.endReplaceGroup();
          TextStyle headlineStyle = typography.categoryHeadline;
          long color = Color3.headlineColor;

          // Unlike the other branches, this call passes an explicit color and text style along
          // with different trailing integer arguments.
          MaterialText.Text(value, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, $composer, 384, 0, 65530);

        } else {
          $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer)$this$PlanScreen$composable;
        int $performed = ((Number)p$performed).intValue();
        if ((($performed & 3) != 2) || !$composer.getSkipping()) {
          String value = C1_2.s($composer, 2131886484);
          MaterialText.Text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
          $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      case 2: {
        Composer $composer = (Composer)$this$PlanScreen$composable;
        int $performed = ((Number)p$performed).intValue();
        if ((($performed & 3) != 2) || !$composer.getSkipping()) {
          String value = C1_2.s($composer, 2131886131);
          MaterialText.Text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
          $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      case 3: {
        Composer $composer = (Composer)$this$PlanScreen$composable;
        int $performed = ((Number)p$performed).intValue();
        if ((($performed & 3) != 2) || !$composer.getSkipping()) {
          // Uses the same integer as case 1, so bodyContent and buttonContent display the same
          // text.
          String value = C1_2.s($composer, 2131886484);
          MaterialText.Text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
          $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
      default: {
        Composer $composer = (Composer)$this$PlanScreen$composable;
        int $performed = ((Number)p$performed).intValue();
        if ((($performed & 3) != 2) || !$composer.getSkipping()) {
          // Reached by fallbackContent and by any index outside 0 to 3.
          String value = C1_2.s($composer, 2131886171);
          MaterialText.Text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
          $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
    }
  }

  static {
    // These indices must match the switch cases; changing a number changes which text the field
    // displays.
    headerContent = new ContentLambda(0);
    bodyContent = new ContentLambda(1);
    footerContent = new ContentLambda(2);
    buttonContent = new ContentLambda(3);
    fallbackContent = new ContentLambda(4);
  }
}
