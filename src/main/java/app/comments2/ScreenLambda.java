/*
 * Composable body with two modes. Both build a cancel label with a click handler, the theme's body
 * style and the theme's text color, and pass them to x3_2.b. The mode decides which UpdateLambda
 * the click runs: UpdateLambda mode 0 for mode 0, and mode 1 for any other value. The handler is
 * remembered per view model instance, so recomposition reuses it unless the view model changes.
 */
package app.comments2;

import com.calvazo.android.R;
import androidx.compose.ui.text.TextStyle;
import H0.x3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.d_2;




import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;


import com.google.android.gms.internal.measurement.C1_2;

import kotlin.Unit;

public final class ScreenLambda implements Function2 {

    public final CommentViewModel comments;
    /**
     * Mode 0 selects the first branch; every other value takes the default branch.
     */
    public final int mode;

    public ScreenLambda(CommentViewModel comments, int i) {
        this.mode = i;
        this.comments = comments;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (mode) {

            case 0: {
                Composer compose = (Composer) composer;
                Composer composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // is skipping, the whole group is skipped and nothing is emitted.
                if ((((Number) i).intValue() & 3) == 2 && (composerImpl = (Composer) compose).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = Modifier.Companion;
                    Composer impl = (Composer) compose;
                    impl.startReplaceGroup(-1736104971);
                    CommentViewModel currentComments = this.comments;
                    // changed compares the view model with the one recorded at the last
                    // composition. A new instance or an empty slot creates and stores a fresh
                    // UpdateLambda; otherwise the stored one is reused, so the click handler keeps
                    // its identity.
                    boolean changed = impl.changed(currentComments);
                    Object remembered = impl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new UpdateLambda(currentComments, 0);
                        impl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.endReplaceGroup();
                    // The remembered handler and the empty Modifier are passed to d_2.c, and the
                    // modifier it returns goes to the text call below.
                    Modifier clickable = d_2.c(modifier, false, null, onClick, 7);
                    String label = C1_2.s(impl, R.string.cancel);
                    impl.startReplaceGroup(1997692114);
                    // Typography and colors are each read from their ThemeDefaults composition
                    // local inside their own replace group, so they come from the nearest
                    // provider.
                    AppTypography typography = (AppTypography) impl.consume(ThemeDefaults.localTypography);
                    impl.endReplaceGroup();
                    TextStyle body = typography.body;
                    impl.startReplaceGroup(-2079281647);
                    AppColors colors = (AppColors) impl.consume(ThemeDefaults.localColors);
                    impl.endReplaceGroup();
                    // The label, the modifier, the theme text color, the body style and the
                    // composer are passed to x3_2.b. The other arguments are zero, null or false,
                    // and the final mask is 65528.
                    x3_2.b(label, clickable, colors.getTextColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, impl, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }

            // Same steps as mode 0 except for its own group key and the UpdateLambda mode 1 it
            // remembers.
            default: {
                Composer compose = (Composer) composer;
                Composer composerImpl;
                if ((((Number) i).intValue() & 3) == 2 && (composerImpl = (Composer) compose).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = Modifier.Companion;
                    Composer impl = (Composer) compose;
                    impl.startReplaceGroup(-1736072776);
                    CommentViewModel currentComments = this.comments;
                    boolean changed = impl.changed(currentComments);
                    Object remembered = impl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Mode 1 gives the click the second UpdateLambda branch, which uses a
                        // different copy mask.
                        remembered = new UpdateLambda(currentComments, 1);
                        impl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.endReplaceGroup();
                    Modifier clickable = d_2.c(modifier, false, null, onClick, 7);
                    String label = C1_2.s(impl, R.string.cancel);
                    impl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) impl.consume(ThemeDefaults.localTypography);
                    impl.endReplaceGroup();
                    TextStyle body = typography.body;
                    impl.startReplaceGroup(-2079281647);
                    AppColors colors = (AppColors) impl.consume(ThemeDefaults.localColors);
                    impl.endReplaceGroup();
                    x3_2.b(label, clickable, colors.getTextColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, impl, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
