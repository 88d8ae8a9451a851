package app.home;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.navigation.onboarding.ReturnCallback;
import app.onboarding.routes.CaptureNodeHolder;

import com.google.android.gms.internal.measurement.w1_2;

/**
 * Account destination content: passes the capture holder as it is, plus one remembered back
 * callback.
 */
public final class AccountNavComposable implements Cb.p_2 {
    public final CaptureNodeHolder captureNodeHolder;
    public final NavHostController navController;

    public AccountNavComposable(CaptureNodeHolder captureNodeHolder, NavHostController navHostController) {
        this.captureNodeHolder = captureNodeHolder;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.j_2 composable = (j0.j_2) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        L0.m_2 $composer = (L0.m_2) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        L0.r_2 $composer2 = (L0.r_2) $composer;
        $composer2.U(-1005133784);
        NavHostController navHostController = this.navController;
        // The callback is rebuilt only when the controller changes; the holder is not remembered
        // and goes straight through.
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        if (tmp3_changed || value$iv == L0.l_2.a) {
            value$iv = new ReturnCallback(navHostController, 14);
            $composer2.e0(value$iv);
        }
        $composer2.p(false);
        // The holder is read from the field on every composition, so replacing it takes effect
        // without rebuilding the callback.
        w1_2.b(null, this.captureNodeHolder, (Cb.k) value$iv, $composer2, 0);
        return ob.E_2.a;
    }
}
