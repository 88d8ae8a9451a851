/*
 * Single shared composable content lambda. When Compose can't skip it, it reads AppColors from
 * ThemeDefaults.localColors inside a replace group, then passes a Painter from a2_2.w, the label
 * "Next" and that icon tint to E0.b.
 */
package ui.compose2;

import app.theme2.AppColors;
import app.theme2.ThemeDefaults;

import com.google.android.gms.internal.measurement.a2_2;

import H0.E0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class NextIconContent implements Function2 {
    public static final NextIconContent instance = new NextIconContent();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer iconWithPkg = (Composer) o;

        // Skips to the group end only when the low two bits equal 2 and the composer is skipping.
        // For example, flags 6 (6 & 3 = 2) can skip, but flags 1 cannot.
        if (((((Number) o2).intValue() & 3) != 2 || !iconWithPkg.getSkipping())) {

            androidx.compose.ui.graphics.painter.Painter icon = a2_2.w(2131231105, (Composer) iconWithPkg, 6);
            iconWithPkg.startReplaceGroup(-2079281647);
            AppColors appColors = (AppColors) iconWithPkg.consume(ThemeDefaults.localColors);
            iconWithPkg.endReplaceGroup();
            E0.b(icon, "Next", null, appColors.getIconTint(), (Composer) iconWithPkg, 48, 4);

        } else {
            iconWithPkg.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
