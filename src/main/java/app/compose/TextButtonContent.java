package app.compose;

import Cb.o_2;
import F1.L_2;
import H0.x3_2;
import K1.H_2;
import L0.m_2;
import L0.r_2;
import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;
import com.google.android.gms.internal.measurement.C1_2;
import kotlin.jvm.internal.Intrinsics;
import ob.E_2;
import q0.i0_2;

/**
 * TextButton content with two variants. Variant 0 (PRIMARY) shows its label in the theme's primary
 * colour. Any other variant (ACCENT) shows a different label in the accent colour. Both use the
 * button-label style.
 */
public final class TextButtonContent implements o_2 {
    public static final TextButtonContent PRIMARY = new TextButtonContent(0);
    public static final TextButtonContent ACCENT = new TextButtonContent(1);
    public final int switching_field;

    public TextButtonContent(int variant) {
        this.switching_field = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        switch (this.switching_field) {
            case 0: {
                i0_2 TextButton = (i0_2) scope;
                m_2 composer = (m_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                r_2 skippingComposer;
                // Skip the body when the change flags report no changed input and the composer
                // allows skipping.
                if ((changed & 17) == 16 && (skippingComposer = (r_2) composer).B()) {
                    skippingComposer.O();
                } else {
                    String label = C1_2.s(composer, 2131886235);
                    r_2 composerImpl = (r_2) composer;
                    // Each U call is closed by the p(false) right after it. Keep these pairs
                    // intact around each theme read.
                    composerImpl.U(-2079281647);
                    AppColors appColors = (AppColors) composerImpl.k(ThemeDefaults.localColors);
                    composerImpl.p(false);
                    long color = appColors.primary;
                    composerImpl.U(1997692114);
                    AppTypography appTypography = (AppTypography) composerImpl.k(ThemeDefaults.localTypography);
                    composerImpl.p(false);
                    x3_2.b(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L_2.a(appTypography.buttonLabel, 0L, 0L, H_2.k, null, 0L, 0L, null, 16777211), composer, 0, 0, 65530);
                }
                return E_2.a;
            }
            // Handles every variant other than 0, which in practice is ACCENT.
            default: {
                i0_2 TextButton = (i0_2) scope;
                m_2 composer = (m_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                r_2 skippingComposer;
                if ((changed & 17) == 16 && (skippingComposer = (r_2) composer).B()) {
                    skippingComposer.O();
                } else {
                    String label = C1_2.s(composer, 2131886760);
                    r_2 composerImpl = (r_2) composer;
                    // Uses the same keys as variant 0 for the same theme values, even though the
                    // order of the reads is reversed.
                    composerImpl.U(1997692114);
                    AppTypography appTypography = (AppTypography) composerImpl.k(ThemeDefaults.localTypography);
                    composerImpl.p(false);
                    L_2 textStyle = L_2.a(appTypography.buttonLabel, 0L, 0L, H_2.k, null, 0L, 0L, null, 16777211);
                    composerImpl.U(-2079281647);
                    AppColors appColors = (AppColors) composerImpl.k(ThemeDefaults.localColors);
                    composerImpl.p(false);
                    x3_2.b(label, null, appColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                }
                return E_2.a;
            }
        }
    }
}
