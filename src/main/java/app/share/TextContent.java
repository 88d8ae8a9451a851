/*
 * A singleton composable body that draws one full-width text from a string resource, styled from
 * the theme's medium headline in the onSurface colour.
 */
package app.share;

import androidx.compose.foundation.layout.SizeKt;

import app.theme2.AppTypography;

import app.theme2.ThemeDefaults;

import app.ui.compose.MaterialText;

import base.Unit;

import com.google.android.gms.internal.measurement.StringResolver;

import functions.Function2;

import material.Color3;

import runtime.Composer;
import runtime.ComposerImpl;

import text.TextStyle;

import ui.Modifier;
import ui.ModifierChain;

public final class TextContent implements Function2 {
    public static final TextContent INSTANCE = new TextContent();

    @Override
    public final Object invoke(Object obj, Object num) {
        String stringResource;
        Composer composer2 = (Composer) obj;
        ComposerImpl skippingComposer;
        // When the low two bits equal 2 (for example num 2 or 6) and the composer reports
        // skipping, the whole group is skipped. num 3 gives 3, so it always renders.
        if ((((Number) num).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer2).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            stringResource = StringResolver.resolve(composer2, 2131887006);
            ModifierChain modifierChain = SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0f);
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            // The typography lookup sits in its own replace group, and startReplaceGroup and
            // endGroup must stay paired or the composer's group stack gets out of step.
            composerImpl.startReplaceGroup(1997692114);
            AppTypography appTypography = (AppTypography) composerImpl.consume(ThemeDefaults.localDpMedium);
            composerImpl.endGroup(false);
            // The style is a copy of mediumHeadline, which is then passed to MaterialText together
            // with the full-width modifier and the onSurface colour.
            TextStyle textStyle = TextStyle.copy(appTypography.mediumHeadline, 0L, 0L, null, null, 0L, 0L, null, 16744447);
            MaterialText.text(stringResource, modifierChain, Color3.onSurface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 432, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
