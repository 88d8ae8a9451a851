/*
 * Supplies three shared composable bodies, chosen by the int each constant is built with:
 * PLACEHOLDER 0, RESOURCE_LABEL 1 and TITLE_LABEL 2. Any other value also takes the title path.
 * invoke casts its arguments to a Composer and an int of changed flags and hands them to one
 * renderer. Each renderer calls O() instead of drawing when the low two flag bits equal 2 and B()
 * returns true. Otherwise it reads an AppTypography from ThemeDefaults.localDpMedium between U and
 * p calls and draws a single MaterialText.
 */
package app.onboarding;

import functions.SuspendFunction2;

import text.TextStyle;

import app.ui.compose.MaterialText;

import runtime.Composer;
import runtime.ComposerImpl;

import modifier.Modifier;
import modifier.ModifierChain;

import graphics.Color3;

import theme.AppTypography;
import app.theme2.ThemeDefaults;

import base.Unit;

import unit.Preconditions;

import com.google.android.gms.internal.measurement.C1_2;

public final class LabelLambda implements SuspendFunction2 {
    public static final LabelLambda PLACEHOLDER = new LabelLambda(0);
    public static final LabelLambda RESOURCE_LABEL = new LabelLambda(1);
    public static final LabelLambda TITLE_LABEL = new LabelLambda(2);


    public final int unusedZ;

    public LabelLambda(int unusedZ) {
        this.unusedZ = unusedZ;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.unusedZ) {
            case 0:
                // The int is boxed back into an Integer here, because the renderers take Object
                // parameters and cast them to Number again.
                return this.invokePlaceholder((Composer) obj, ((Number) obj2).intValue());
            case 1:
                return this.invokeResourceLabel((Composer) obj, ((Number) obj2).intValue());
            default:
                return this.invokeTitleLabel((Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Draws the fixed string XXXXXX in Color3.PLACEHOLDER_TEXT with a modifier from d_2.f. The
     * style is largeBody copied through TextStyle.a with Preconditions.sp(32) as its third
     * argument.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private Object invokePlaceholder(Object obj, Object composableState) {
        Composer $composer = (Composer)obj;

        // For example, a flag value of 6 has low bits 2, so the renderer skips if B() is true,
        // while a value of 7 always draws.
        if ((((Number)composableState).intValue() & 3) == 2 && ((ComposerImpl)$composer).B()) {
            ((ComposerImpl)$composer).O();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.d_2.f(ModifierChain.EMPTY, 1.0f);

            ComposerImpl composerImpl = (ComposerImpl)$composer;
            composerImpl.U(1997692114);
            AppTypography body = (AppTypography)composerImpl.k(ThemeDefaults.localDpMedium);
            composerImpl.p(false);
            TextStyle style = TextStyle.a(body.largeBody, 0L, Preconditions.sp(32),null, null, 0L, 0L, null, 16744445);

            MaterialText.Text("XXXXXX", modifier, Color3.PLACEHOLDER_TEXT, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 438, 0,65528);
        }

        return Unit.a;
    }


    /**
     * Looks up a string through C1_2.s with a fixed resource id and draws it in the largeBody
     * style with no modifier or color.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private Object invokeResourceLabel(Object obj, Object composableState) {
        Composer $composer = (Composer)obj;

        if ((((Number)composableState).intValue() & 3) == 2 && ((ComposerImpl)$composer).B()) {
            ((ComposerImpl)$composer).O();
        } else {
            String sign_in = C1_2.s($composer, 2131886505);

            ComposerImpl composerImpl = (ComposerImpl)$composer;
            composerImpl.U(1997692114);
            AppTypography typography = (AppTypography)composerImpl.k(ThemeDefaults.localDpMedium);
            composerImpl.p(false);

            TextStyle style = typography.largeBody;
            MaterialText.Text(sign_in, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0,65534);
        }

        return Unit.a;
    }

    /**
     * Looks up a different resource string and draws it in the body style copied through
     * TextStyle.a with Preconditions.sp(20) as its seventh argument.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private Object invokeTitleLabel(Object obj, Object composableState) {
        Composer $composer = (Composer)obj;
        if ((((Number)composableState).intValue() & 3) == 2 && ((ComposerImpl)$composer).B()) {
            ((ComposerImpl)$composer).O();
        } else {
            String sign_in = C1_2.s($composer, 2131886225);

            ComposerImpl composerImpl = (ComposerImpl)$composer;
            composerImpl.U(1997692114);
            AppTypography typography = (AppTypography)composerImpl.k(ThemeDefaults.localDpMedium);
            composerImpl.p(false);

            TextStyle baseStyle = typography.body;
            TextStyle style = TextStyle.a(baseStyle, 0L, 0L, null, null, 0L, Preconditions.sp(20), null, 16646143);
            // 0b000 is plain 0, so these arguments equal those in invokeResourceLabel.
            MaterialText.Text(sign_in, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0b000, 0b000,65534);
        }

        return Unit.a;
    }
}
