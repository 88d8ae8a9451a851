/*
 * Draws one line of themed text for one of two rows, chosen by kind. Kind 0 shows one string
 * resource in the typography's playlistCards style, and every other kind shows a second resource
 * in its body style. Both rows read AppTypography from the ThemeDefaults.localDpMedium composition
 * local, then pass the text and style to x3_2.b. TITLE_ROW and BODY_ROW are the two shared
 * instances that ComposableSingletons wraps.
 */
package ui.compose3;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import H0.x3_2;

import androidx.compose.runtime.Composer;


import com.google.android.gms.internal.measurement.C1_2;

import e1.y_2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import kotlin.Unit;

public final class ErrorTextContent implements Function2 {
    public static final ErrorTextContent TITLE_ROW = new ErrorTextContent(0);
    public static final ErrorTextContent BODY_ROW = new ErrorTextContent(1);
    public final int kind;

    public ErrorTextContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the int argument equal 2 and
                // the composer reports it is skipping. For example, flags 6 give 6 & 3 = 2, so a
                // skipping composer jumps to the group end, while flags 1 give 1 and the text is
                // always drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String text = C1_2.s(composer, 2131886768);
                    Composer composerImpl = (Composer) composer;
                    // The local is read inside its own replace group, opened and closed around the
                    // read, and both branches use the same group key.
                    composerImpl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) composerImpl.consume(ThemeDefaults.localDpMedium);
                    composerImpl.endReplaceGroup();
                    TextStyle style = typography.playlistCards;
                    x3_2.b(text, null, y_2.b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            // Any kind other than 0 lands here, so a new instance with kind 2 would also draw the
            // body row.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    String text2 = C1_2.s(composer2, 2131887007);
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(1997692114);
                    AppTypography typography2 = (AppTypography) composerImpl2.consume(ThemeDefaults.localDpMedium);
                    composerImpl2.endReplaceGroup();
                    TextStyle style2 = typography2.body;
                    x3_2.b(text2, null, y_2.b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer2, 384, 0, 65530);
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
