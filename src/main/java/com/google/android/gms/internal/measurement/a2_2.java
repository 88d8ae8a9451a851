package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Library functions R8 parked here (the app's members of this class are added by their owners). */
public final class a2_2 {
    /** painterResource(id). */
    public static Painter w(int id, Composer composer, int changed) {
        // changed is passed through as given, unlike C1_2.s, which always passes 0.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** APP (browse): the explore screen (view model or null for its own, open playlist, open profile, open player, search, section key). */
    public static void b(app.discover.DiscoverViewModel viewModel, kotlin.jvm.functions.Function1 onPlaylistClicked,
            kotlin.jvm.functions.Function1 onUserClicked, kotlin.jvm.functions.Function0 onPlayerOpened,
            kotlin.jvm.functions.Function0 onSearchClicked, kotlin.jvm.functions.Function1 sectionKey, Composer composer, int changed) {
        // The arguments go on in the same order they came in. sectionKey stays a Function1.
        app.discover.ExploreScreenEntry.show(viewModel, onPlaylistClicked, onUserClicked, onPlayerOpened, onSearchClicked, sectionKey, composer, changed);
    }

    /**
     * APP (account): the account screen. The callbacks come in NavDestinationContent's order: the scratch screen, the
     * plans, appearance, the plans (upgrade), back, help, the easter screen; default bit 0 is not used.
     */
    public static void c(app.account.AccountViewModel viewModel, kotlin.jvm.functions.Function0 onScratch,
            kotlin.jvm.functions.Function0 onPlans, kotlin.jvm.functions.Function0 onAppearance,
            kotlin.jvm.functions.Function0 onUpgrade, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onHelp, kotlin.jvm.functions.Function0 onEaster, Composer composer, int changed,
            int defaults) {
        // defaults is not passed on, so AccountScreen receives every callback as given, with none
        // left to a default.
        app.account.AccountScreenKt.AccountScreen(viewModel, onScratch, onPlans, onAppearance, onUpgrade, onBack, onHelp, onEaster,
                composer, changed);
    }

    /**
     * There are no instances; only the static members are used.
     */
    private a2_2() {
    }
}
