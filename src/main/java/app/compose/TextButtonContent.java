/*
 * Supplies the content lambdas for two text buttons. PRIMARY draws one label in the theme's
 * primary color, and ACCENT draws another label in the accent color. Both use the same style,
 * derived from the theme's buttonLabel. Compose calls invoke with the row scope, the composer and
 * the changed flags. Each branch either skips, or reads colors and typography through composition
 * locals and passes them to x3_2.b.
 */
package app.compose;

import kotlin.jvm.functions.Function3;
import F1.L_2;
import H0.x3_2;
import K1.H_2;
import androidx.compose.runtime.Composer;
import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;
import com.google.android.gms.internal.measurement.C1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public final class TextButtonContent implements Function3 {
    public static final TextButtonContent PRIMARY = new TextButtonContent(0);
    public static final TextButtonContent ACCENT = new TextButtonContent(1);
    /**
     * Selects the branch in invoke: 0 takes the primary branch, and every other value, not only 1,
     * takes the accent branch.
     */
    public final int switching_field;

    public TextButtonContent(int variant) {
        this.switching_field = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        switch (this.switching_field) {
            case 0: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                Composer skippingComposer;
                // Skips only when the changed bits masked by 17 equal 16 and the composer reports
                // skipping. For example, changed 16 gives 16 and may skip, while changed 17 gives
                // 17 and always draws.
                if ((changed & 17) == 16 && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    String label = C1_2.s(composer, 2131886235);
                    Composer composerImpl = (Composer) composer;
                    // Each composition-local read sits in its own replace group with a fixed key.
                    // The accent branch uses the same key for the same local, so the two branches
                    // can read the locals in different orders.
                    composerImpl.startReplaceGroup(-2079281647);
                    AppColors appColors = (AppColors) composerImpl.consume(ThemeDefaults.localColors);
                    composerImpl.endReplaceGroup();
                    long color = appColors.getPrimary();
                    composerImpl.startReplaceGroup(1997692114);
                    AppTypography appTypography = (AppTypography) composerImpl.consume(ThemeDefaults.localTypography);
                    composerImpl.endReplaceGroup();
                    x3_2.b(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L_2.a(appTypography.buttonLabel, 0L, 0L, H_2.k, null, 0L, 0L, null, 16777211), composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope TextButton = (RowScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                Composer skippingComposer;
                if ((changed & 17) == 16 && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    String label = C1_2.s(composer, 2131886760);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1997692114);
                    AppTypography appTypography = (AppTypography) composerImpl.consume(ThemeDefaults.localTypography);
                    composerImpl.endReplaceGroup();
                    // Builds the same style copy as the primary branch before the colors are read,
                    // then passes it to x3_2.b with the accent color.
                    androidx.compose.ui.text.TextStyle textStyle = L_2.a(appTypography.buttonLabel, 0L, 0L, H_2.k, null, 0L, 0L, null, 16777211);
                    composerImpl.startReplaceGroup(-2079281647);
                    AppColors appColors = (AppColors) composerImpl.consume(ThemeDefaults.localColors);
                    composerImpl.endReplaceGroup();
                    x3_2.b(label, null, appColors.getAccent(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
