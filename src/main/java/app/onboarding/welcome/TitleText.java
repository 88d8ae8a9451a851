/*
 * Compose content block that renders one localized title string in the theme's smallTrackName text
 * style, with a modifier built from Modifier.Companion. It is exposed as the singleton INSTANCE,
 * which ComposableSingletons wraps as titleText.
 */
package app.onboarding.welcome;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import app.ui.compose.MaterialText;

import androidx.compose.foundation.layout.a_2;



import com.google.android.gms.internal.measurement.C1_2;


public final class TitleText implements Function2 {
    public static final TitleText INSTANCE = new TitleText();

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifierChain;
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer reports it is
        // skipping, the group is skipped and nothing is emitted; for example flags 6 (binary 110)
        // have low bits 2, while flags 7 do not.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = Modifier.Companion;
        float value = 16;
        // 16 is passed for the first, second and fourth float values and 0 for the third, with 4
        // as the final argument.
        modifierChain = a_2.p(modifier, value, value, 0.0f, value, 4);
        // string resource id of the title
        String text2 = C1_2.s(composer, 2131886818);
        Composer composerImpl2 = (Composer) composer;
        // The typography is read from ThemeDefaults.LocalTypography inside its own replace group,
        // opened and closed around consume so the group structure stays balanced.
        composerImpl2.startReplaceGroup(1997692114);
        AppTypography typography = (AppTypography) composerImpl2.consume(ThemeDefaults.LocalTypography);
        composerImpl2.endReplaceGroup();
        MaterialText.forTextAlign(text2, modifierChain, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.smallTrackName, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
