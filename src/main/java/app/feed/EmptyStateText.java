/*
 * Composable body that shows one line of text from a string resource, styled with the
 * smallTrackName style of the app typography. It holds no state, so a single shared INSTANCE is
 * used.
 */
package app.feed;

import H0.x3_2;
import androidx.compose.runtime.Composer;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;
import com.google.android.gms.internal.measurement.C1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateText implements Function2 {
    public static final EmptyStateText INSTANCE = new EmptyStateText();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        Composer composerImpl;
        // Low two bits equal to 2 mean the inputs are unchanged; if the composer is also skipping,
        // the body is skipped. Any other combination draws the text.
        if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = composer).getSkipping()) {
            String text = C1_2.s(composer, 2131886513);
            composerImpl = composer;
            composerImpl.startReplaceGroup(1997692114);
            // Reads the typography from the localTypography composition local inside its own
            // replace group.
            AppTypography theme = (AppTypography) composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            x3_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    theme.smallTrackName,
                    composer,
                    0,
                    0,
                    65534
            );
        } else {
            // Skipping must still move the composer past this group so the groups that follow line
            // up.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
