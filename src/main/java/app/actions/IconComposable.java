/*
 * Stateless composable body, shared through instance, that draws a fixed painter tinted with the
 * AppColors value read from ThemeDefaults.LocalDpSmall.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import H0.E0;
import app.theme2.AppColors;
import app.theme2.ThemeDefaults;
import com.google.android.gms.internal.measurement.a2_2;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconComposable implements Function2 {
    public static final IconComposable instance = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        // Draws unless the low two bits of the second argument equal 2 while the composer is
        // skipping; in that case it jumps to the group end and keeps the earlier output.
        if ((((Number) obj2).intValue() & 3) != 2 || !c.getSkipping()) {
            Painter icon = a2_2.w(2131231546, c, 6);
            Composer impl = (Composer) c;
            impl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors) impl.consume(ThemeDefaults.LocalDpSmall);
            impl.endReplaceGroup();
            E0.b(icon, null, null, colors.getColor(), c, 48, 4);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
