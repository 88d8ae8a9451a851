package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Library functions R8 parked here (the app's members of this class are added by their owners). */
public final class a2_2 {
    /** painterResource(id). */
    public static Painter w(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** APP (browse): the explore screen (view model or null for its own, open playlist, open profile, open player, search, section key). */
    public static void b(app.discover.DiscoverViewModel viewModel, kotlin.jvm.functions.Function1 onPlaylistClicked,
            kotlin.jvm.functions.Function1 onUserClicked, kotlin.jvm.functions.Function0 onPlayerOpened,
            kotlin.jvm.functions.Function0 onSearchClicked, kotlin.jvm.functions.Function1 sectionKey, Composer composer, int changed) {
        app.discover.ExploreScreenEntry.show(viewModel, onPlaylistClicked, onUserClicked, onPlayerOpened, onSearchClicked, sectionKey, composer, changed);
    }

    private a2_2() {
    }
}
