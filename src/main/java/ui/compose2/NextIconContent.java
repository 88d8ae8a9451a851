package ui.compose2;

import app.theme2.AppColors;
import app.theme2.ThemeDefaults;

import com.google.android.gms.internal.measurement.a2_2;

import H0.E0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import L0.m_2;
import L0.r_2;

/**
 * Holds no state, so one shared instance serves every caller. Draws the Next icon tinted from the
 * theme, or calls O() instead when the low two bits equal 2 and B() is true.
 */
public final class NextIconContent implements Function2 {
    public static final NextIconContent instance = new NextIconContent();

    @Override
    public final Object invoke(Object o, Object o2) {
        r_2 iconWithPkg = (r_2) o;

        if (((((Number) o2).intValue() & 3) != 2 || !iconWithPkg.B())) {

            k1.f_2 icon = a2_2.w(2131231105, (m_2) iconWithPkg, 6);
            iconWithPkg.U(-2079281647);
            AppColors appColors = (AppColors) iconWithPkg.k(ThemeDefaults.localDpSmall);
            iconWithPkg.p(false);
            E0.b(icon, "Next", null, appColors.iconTint, (m_2) iconWithPkg, 48, 4);

        } else {
            iconWithPkg.O();
        }

        return Unit.INSTANCE;
    }
}
