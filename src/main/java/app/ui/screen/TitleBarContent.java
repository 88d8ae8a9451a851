/*
 * Stateless singleton composable that draws the top-bar title. The text comes from a string
 * resource, the style is the theme's largeBody, and the font size comes from sb.f_2.s(20).
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;


import H0.x3_2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import com.google.android.gms.internal.measurement.C1_2;


public final class TitleBarContent implements Function2 {

  public static final TitleBarContent INSTANCE = new TitleBarContent();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Returns early, drawing nothing new, only when no input changed and the composer reports it
    // is skipping.
    if ((((Number) obj2).intValue() & 3) == 2) {
      Composer skippingComposer = (Composer) composer;
      if (skippingComposer.getSkipping()) {
        skippingComposer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }
    Composer composerImpl = (Composer) composer;
    composerImpl.startReplaceGroup(1997692114);
    // The typography is read from the theme's composition local inside its own keyed replace
    // group, so the read keeps a stable slot.
    AppTypography typography = (AppTypography) composerImpl.consume(ThemeDefaults.localDpMedium);
    composerImpl.endReplaceGroup();
    TextStyle style = typography.largeBody;
    long fontSize = sb.f_2.s(20);
    // The size is passed as its own argument next to the style, with every other optional argument
    // left at zero or null.
    x3_2.b(C1_2.s(composer, 2131886336), null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65526);
    return Unit.INSTANCE;
  }
}
