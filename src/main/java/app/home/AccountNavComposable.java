/*
 * Renders one navigation destination. As a four-argument function it takes the animated content
 * scope, the back stack entry, the Composer and a changed-flags number. It keeps a ReturnCallback
 * bound to the stored NavHostController in remembered composition state and passes it, together
 * with the scroll behavior, to w1_2.b. The callback is rebuilt only when the controller instance
 * changes or the slot holds L0.l_2.a, so other recompositions hand w1_2.b the same object.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.navigation.onboarding.ReturnCallback;
import androidx.compose.material3.TopAppBarScrollBehavior;

import com.google.android.gms.internal.measurement.w1_2;

public final class AccountNavComposable implements kotlin.jvm.functions.Function4 {
    public final TopAppBarScrollBehavior captureNodeHolder;
    public final NavHostController navController;

    public AccountNavComposable(TopAppBarScrollBehavior captureNodeHolder, NavHostController navHostController) {
        this.captureNodeHolder = captureNodeHolder;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        Composer $composer2 = (Composer) $composer;
        // The replace group gives the remembered slot a stable position in the slot table, and its
        // fixed key must not clash with sibling groups.
        $composer2.startReplaceGroup(-1005133784);
        NavHostController navHostController = this.navController;
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        // changedInstance compares by identity, so a new controller object forces a fresh
        // ReturnCallback with argument 14; otherwise the stored one is reused.
        if (tmp3_changed || value$iv == L0.l_2.a) {
            value$iv = new ReturnCallback(navHostController, 14);
            $composer2.updateRememberedValue(value$iv);
        }
        $composer2.endReplaceGroup();
        w1_2.b(null, this.captureNodeHolder, (kotlin.jvm.functions.Function1) value$iv, $composer2, 0);
        return kotlin.Unit.INSTANCE;
    }
}
