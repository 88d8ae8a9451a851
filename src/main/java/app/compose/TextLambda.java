/*
 * Renders a stored string as a themed MaterialText, with the look chosen by an integer given at
 * construction. invoke sends that integer to one of nine private renderers: 0 to 7 each map to one
 * renderer, and any other value goes to invokeSmallBody. Each renderer passes along the Composer
 * and the changed flags taken from obj2. Each renderer first checks whether it may skip. If not,
 * it reads typography, and in some cases colors, from composition locals and calls
 * MaterialText.Text. The renderers differ in text style, color, modifier and the numeric arguments
 * that go with them.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.MaterialText;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;



import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;

import kotlin.Unit;

public final class TextLambda implements Function2 {
    /**
     * Selects the renderer in invoke. This is the only state besides text, and it is fixed for the
     * life of the instance.
     */
    public final int unusedZ;
    public final String text;

    public TextLambda(String text, int unusedZ) {
        this.unusedZ = unusedZ;
        this.text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, otherwise the casts throw before any rendering
        // happens.
        switch (this.unusedZ) {
            case 0:
                return this.invokeLabel1((Composer) obj, ((Number) obj2).intValue());
            case 1:
                return this.invokeLabel2((Composer) obj, ((Number) obj2).intValue());
            case 2:
                return this.invokeTitle1((Composer) obj, ((Number) obj2).intValue());
            case 3:
                return this.invokeSubtitle1((Composer) obj, ((Number) obj2).intValue());
            case 4:
                return this.invokeSubtitle2((Composer) obj, ((Number) obj2).intValue());
            case 5:
                return this.invokeBody1((Composer) obj, ((Number) obj2).intValue());
            case 6:
                return this.invokeBody2((Composer) obj, ((Number) obj2).intValue());
            case 7:
                return this.invokeLabel3((Composer) obj, ((Number) obj2).intValue());
            default:
                return this.invokeSmallBody((Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Draws the text in the body style, colored with e1.y_2.f, with no modifier.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeLabel1(Composer $composer, int $changed) {
        // The condition is false only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed 2 while skipping goes to skipToGroupEnd, while
        // changed 0, 1 or 3 always renders.
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            // The start and end replace calls must stay paired around consume. The same group key
            // is used for typography in every renderer here.
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.body;

            // The final argument varies with which extras are passed: 65530 where a color is
            // given, 65532 where a modifier is given, and 65534 where neither is given.
            MaterialText.Text(this.text, null, e1.y_2.f, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 384, 0,65530);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Produces the same output as invokeLabel1: body style, e1.y_2.f color and identical trailing
     * arguments.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeLabel2(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.body;


            MaterialText.Text(this.text, null, e1.y_2.f, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 384, 0,65530);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the text in the categoryHeadline style with default color and modifier, passing 0 as
     * the changed value.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeTitle1(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.categoryHeadline;

            MaterialText.Text(this.text,null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65534);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the text in the smallBody style with a modifier built from Modifier.Companion before
     * the typography group is opened. The modifier goes in the second Text argument together with
     * changed value 48.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeSubtitle1(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 8, 0.0f, 2);
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.smallBody;

            MaterialText.Text(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0,65532);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the text in the body style, colored with the theme's secondary text color.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeSubtitle2(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.body;
            // Colors are read in their own replace group with a second key, after the typography
            // group is closed. Nesting the two groups differently would change the group structure
            // the composer records.
            composerImpl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors)composerImpl.consume(ThemeDefaults.localColors);
            composerImpl.endReplaceGroup();

            MaterialText.Text(this.text, null, colors.getSecondaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65530);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the text in the largeBody style, colored with the theme's secondary text color.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeBody1(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.largeBody;
            composerImpl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors)composerImpl.consume(ThemeDefaults.localColors);
            composerImpl.endReplaceGroup();

            MaterialText.Text(this.text,null, colors.getSecondaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65530);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Produces the same output as invokeBody1: largeBody style with the secondary text color.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeBody2(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.largeBody;
            composerImpl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors)composerImpl.consume(ThemeDefaults.localColors);
            composerImpl.endReplaceGroup();

            MaterialText.Text(this.text,null, colors.getSecondaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65530);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the text in the smallBody style with default color and modifier.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeLabel3(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.smallBody;

            MaterialText.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65534);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Handles every selector outside 0 to 7. Its output matches invokeLabel3.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private final Object invokeSmallBody(Composer $composer, int $changed) {
        if ((3 & $changed) != 2 || !((Composer)$composer).getSkipping()) {
            Composer composerImpl = (Composer)$composer;
            composerImpl.startReplaceGroup(1997692114);
            AppTypography typography = (AppTypography)composerImpl.consume(ThemeDefaults.localTypography);
            composerImpl.endReplaceGroup();
            TextStyle style = typography.smallBody;

            MaterialText.Text(this.text,null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65534);
        } else {
            ((Composer)$composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
