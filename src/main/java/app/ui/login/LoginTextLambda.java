package app.ui.login;

import Cb.n_2;

import F1.L_2;

import H0.x3_2;

import L0.m_2;
import L0.r_2;

import com.google.android.gms.internal.measurement.C1_2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import app.ui.widgets.Preconditions;

import ob.E_2;

/**
 * There are two shared instances. Kind 0 draws the title in the largeBody style, and any other
 * kind draws the body text at font size 20.
 */
public final class LoginTextLambda implements n_2 {
    public static final LoginTextLambda titleInstance = new LoginTextLambda(0);
    public static final LoginTextLambda bodyInstance = new LoginTextLambda(1);
    public final int kind;

    public LoginTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 composer = (m_2) composerArg;
        // The two low bits of changed decide whether this call may be skipped.
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 3) == 2 && ((r_2) composer).B()) {
                    ((r_2) composer).O();
                } else {
                    String string = C1_2.s(composer, 2131886503);
                    r_2 composerImpl = (r_2) composer;
                    // The U(1997692114) group opened here has to be closed by p(false) before the
                    // text is emitted, or the group structure ends up unbalanced.
                    composerImpl.U(1997692114);
                    AppTypography typography = (AppTypography) composerImpl.k(ThemeDefaults.localDpMedium);
                    composerImpl.p(false);
                    // 65534 sets every default bit except the one for the text, so only the string
                    // and style given here take effect.
                    x3_2.b(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.largeBody, composer, 0, 0, 65534);
                }
                return E_2.a;
            default:
                if ((changed & 3) == 2 && ((r_2) composer).B()) {
                    ((r_2) composer).O();
                } else {
                    String string = C1_2.s(composer, 2131886227);
                    r_2 composerImpl2 = (r_2) composer;
                    composerImpl2.U(1997692114);
                    AppTypography bodyTypography = (AppTypography) composerImpl2.k(ThemeDefaults.localDpMedium);
                    composerImpl2.p(false);
                    x3_2.b(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L_2.a(bodyTypography.body, 0L, 0L, null, null, 0L, Preconditions.fontSize(20), null, 16646143), composer, 0, 0, 65534);
                }
                return E_2.a;
        }
    }
}
