/*
 * Composable content for two login text blocks, selected by kind and shared as the singletons
 * titleInstance (0) and bodyInstance (1). invoke reads the changed bits and skips when the
 * composer allows it. Otherwise it gets a String from C1_2.s and reads AppTypography from
 * ThemeDefaults.localDpMedium inside a replace group. It then passes the text and a style to
 * x3_2.b. Kind 0 uses largeBody as is, while other kinds first derive a style from body through
 * L_2.a.
 */
package app.ui.login;

import kotlin.jvm.functions.Function2;

import F1.L_2;

import H0.x3_2;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.C1_2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;


import kotlin.Unit;

public final class LoginTextLambda implements Function2<Object, Object, Object> {
    public static final LoginTextLambda titleInstance = new LoginTextLambda(0);
    public static final LoginTextLambda bodyInstance = new LoginTextLambda(1);
    public final int kind;

    public LoginTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = C1_2.s(composer, 2131886503);
                    Composer composerImpl = composer;
                    // The start and end calls must stay paired around consume; dropping
                    // endReplaceGroup would leave the group open and unbalance the composition.
                    composerImpl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) composerImpl.consume(ThemeDefaults.localDpMedium);
                    composerImpl.endReplaceGroup();
                    x3_2.b(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.largeBody, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                // Same test as kind 0: with changed 2, (2 & 3) == 2, so a skipping composer skips;
                // changed 0 or 3 fails the test and the text is emitted.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = C1_2.s(composer, 2131886227);
                    Composer composerImpl2 = composer;
                    composerImpl2.startReplaceGroup(1997692114);
                    AppTypography bodyTypography = (AppTypography) composerImpl2.consume(ThemeDefaults.localDpMedium);
                    composerImpl2.endReplaceGroup();
                    // Only the body style is reworked: L_2.a is given bodyTypography.body with
                    // sb.f_2.s(20) in one position, while kind 0 hands largeBody over directly.
                    x3_2.b(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L_2.a(bodyTypography.body, 0L, 0L, null, null, 0L, sb.f_2.s(20), null, 16646143), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
        }
    }
}
