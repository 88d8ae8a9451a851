/*
 * Composable content lambda for a play/pause toggle. When Compose can't skip it, it passes a
 * Painter from a2_2.w to E0.b, labelled "Pause" when playing is true and "Play" otherwise. mode 0
 * tints with the theme's icon colour from ThemeDefaults.localColors, while every other mode passes
 * the fixed value y_2.f. Each of the four branches opens its own replace group with a distinct
 * key.
 */
package ui.compose2;

import app.theme2.AppColors;
import app.theme2.ThemeDefaults;

import com.google.android.gms.internal.measurement.a2_2;

import e1.y_2;

import H0.E0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PlayPauseIconContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the theme tint, and any other value, negatives included,
     * for the default branch.
     */
    public final int mode;
    public final boolean playing;

    public PlayPauseIconContent(boolean playing, int mode) {
        this.mode = mode;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int mode = this.mode;
        switch (mode) {
            default: {
                // Reuses the local mode to hold the incoming change flags, since this.mode is no
                // longer needed once the switch has been entered.
                mode = ((Number) o2).intValue();
                Composer iconWithPkg = (Composer) o;

                if (((mode & 3) != 2 || !iconWithPkg.getSkipping())) {

                    // Each playing state gets its own replace-group key, so flipping playing
                    // replaces the group instead of updating it in place.
                    if (this.playing) {
                        iconWithPkg.startReplaceGroup(499363855);
                        androidx.compose.ui.graphics.painter.Painter localDensity = a2_2.w(2131231539, iconWithPkg, 6);
                        // This branch passes 3120 as the flag argument, where the mode 0 branch
                        // passes 48.
                        E0.b(localDensity, "Pause", null, y_2.f, iconWithPkg, 3120, 4);
                        iconWithPkg.endReplaceGroup();
                    } else {
                        iconWithPkg.startReplaceGroup(499621713);
                        androidx.compose.ui.graphics.painter.Painter closeComposable = a2_2.w(2131231546, iconWithPkg, 6);
                        E0.b(closeComposable, "Play", null, y_2.f, iconWithPkg, 3120, 4);
                        iconWithPkg.endReplaceGroup();
                    }

                } else {
                    iconWithPkg.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 0: {
                mode = ((Number) o2).intValue();
                Composer iconWithPkg = (Composer) o;

                if (((mode & 3) != 2 || !iconWithPkg.getSkipping())) {

                    if (this.playing) {
                        iconWithPkg.startReplaceGroup(-1668964519);
                        androidx.compose.ui.graphics.painter.Painter localDensity = a2_2.w(2131231539, iconWithPkg, 6);
                        // The colour lookup opens a nested replace group with the same key
                        // NextIconContent uses. It sits inside the outer play or pause group and
                        // must close before that outer group does.
                        iconWithPkg.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) iconWithPkg.consume(ThemeDefaults.localColors);
                        iconWithPkg.endReplaceGroup();
                        E0.b(localDensity, "Pause", null, appColors.getIconTint(), iconWithPkg, 48, 4);
                        iconWithPkg.endReplaceGroup();
                    } else {
                        iconWithPkg.startReplaceGroup(-1668709637);
                        androidx.compose.ui.graphics.painter.Painter closeComposable = a2_2.w(2131231546, iconWithPkg, 6);
                        iconWithPkg.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) iconWithPkg.consume(ThemeDefaults.localColors);
                        iconWithPkg.endReplaceGroup();
                        E0.b(closeComposable, "Play", null, appColors.getIconTint(), iconWithPkg, 48, 4);
                        iconWithPkg.endReplaceGroup();
                    }

                } else {
                    iconWithPkg.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
