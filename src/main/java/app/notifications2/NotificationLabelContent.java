/*
 * Composes a single text label: invoke resolves one string resource through C1_2.s, reads
 * AppTypography from ThemeDefaults.LocalDpMedium, and passes the label with its smallTrackName
 * style to x3_2.b, leaving the other arguments at zero or null.
 */
package app.notifications2;

import H0.x3_2;

import com.google.android.gms.internal.measurement.C1_2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import ob.E_2;

public final class NotificationLabelContent implements Function2 {
    /**
     * Holds no state, so this one shared instance serves every caller, including
     * NotificationComposables' static initialiser.
     */
    public static final NotificationLabelContent INSTANCE = new NotificationLabelContent();

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer Text = (Composer) obj;
        if (((((Number) obj2).intValue() & 3) != 2) || !Text.getSkipping()) {
            String label = C1_2.s(Text, 2131886780);
            Composer composerImpl = Text;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography) composerImpl.consume(ThemeDefaults.LocalDpMedium);
            composerImpl.endReplaceGroup();
            x3_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.smallTrackName, Text, 0, 0, 65534);
        } else {
            Text.skipToGroupEnd();
        }
        return E_2.a;
    }
}
