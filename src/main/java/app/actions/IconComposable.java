package app.actions;

import Cb.Function2;
import H0.E0;
import L0.Composer;
import L0.ComposerImpl;
import app.theme2.AppColors;
import app.theme2.ThemeDefaults;
import com.google.android.gms.internal.measurement.a2_2;
import k1.f_2;
import ob.Unit;

/**
 * Composable that draws one drawable resource as an icon, tinted with the colour from the theme
 * local.
 */
public final class IconComposable implements Function2 {
    public static final IconComposable instance = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        // When the low two bits equal 2 and the composer reports it can skip, nothing is drawn and
        // the group is skipped; otherwise the icon is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) c).B()) {
            f_2 icon = a2_2.w(2131231546, c, 6);
            ComposerImpl impl = (ComposerImpl) c;
            impl.U(-2079281647);
            AppColors colors = (AppColors) impl.k(ThemeDefaults.localDpSmall);
            impl.p(false);
            E0.b(icon, null, null, colors.color, c, 48, 4);
        } else {
            ((ComposerImpl) c).O();
        }
        return Unit.INSTANCE;
    }
}
