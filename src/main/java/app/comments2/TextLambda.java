/*
 * Composable body that takes one text from a CommentsUiState captured at construction. It passes
 * that text, the theme's body style and the theme's text color to x3_2.b. Mode 0 uses the ban
 * reason; any other mode uses the post-comment error dialog text. The state is a fixed snapshot,
 * so later state updates need a new instance.
 */
package app.comments2;

import androidx.compose.ui.text.TextStyle;
import H0.x3_2;

import androidx.compose.runtime.Composer;



import kotlin.jvm.functions.Function2;

import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;


import kotlin.Unit;

public final class TextLambda implements Function2 {

    public TextLambda(CommentsUiState commentsUiState, int i) {
        this.mode = i;
        this.state = commentsUiState;
    }

    public final CommentsUiState state;

    /**
     * Mode 0 selects the ban reason branch; every other value takes the default branch.
     */
    public final int mode;

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (mode) {

            case 0: {
                Composer compose = (Composer) composer;
                Composer composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped and no text is produced.
                if ((((Number) i).intValue() & 3) == 2 && (composerImpl = (Composer) compose).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String primaryText = state.getBanReason();
                    // A null ban reason becomes an empty string. Calling toString on a String
                    // returns the same string.
                    String text = primaryText != null ? primaryText.toString() : "";
                    Composer impl = (Composer) compose;
                    // Typography and colors come from the ThemeDefaults composition locals, each
                    // read inside its own replace group.
                    impl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) impl.consume(ThemeDefaults.localTypography);
                    impl.endReplaceGroup();
                    TextStyle body = typography.body;
                    impl.startReplaceGroup(-2079281647);
                    AppColors colors = (AppColors) impl.consume(ThemeDefaults.localColors);
                    impl.endReplaceGroup();
                    // Only the text, the color, the body style and the composer are set; the rest
                    // are zero, null or false, with mask 65530.
                    x3_2.b(text, null, colors.getTextColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, compose, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer compose = (Composer) composer;
                Composer composerImpl;
                if ((((Number) i).intValue() & 3) == 2 && (composerImpl = (Composer) compose).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The default branch takes its text straight from the state, with no
                    // substitution step.
                    String text = state.getPostCommentErrorDialogText();
                    Composer impl = (Composer) compose;
                    impl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) impl.consume(ThemeDefaults.localTypography);
                    impl.endReplaceGroup();
                    TextStyle body = typography.body;
                    impl.startReplaceGroup(-2079281647);
                    AppColors colors = (AppColors) impl.consume(ThemeDefaults.localColors);
                    impl.endReplaceGroup();
                    // The call matches mode 0 in every argument except the text.
                    x3_2.b(text, null, colors.getTextColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, compose, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
