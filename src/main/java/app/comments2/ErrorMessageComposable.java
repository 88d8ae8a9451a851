package app.comments2;

import com.calvazo.android.R;
import androidx.compose.ui.text.TextStyle;
import H0.x3_2;

import androidx.compose.runtime.Composer;



import kotlin.jvm.functions.Function2;

import app.theme2.AppTypography;
import app.theme2.ThemeDefaults;


import com.google.android.gms.internal.measurement.C1_2;

import kotlin.Unit;

/**
 * Composable that shows the unknown-error string in the medium headline style.
 */
public final class ErrorMessageComposable implements Function2 {

    public final static ErrorMessageComposable INSTANCE = new ErrorMessageComposable();

    @Override
    public final Object invoke(Object composer, Object p2) {
        Composer compose = (Composer) composer;

        Composer i;
        // If the low two bits of the flags equal 2 and the composer is skipping, the group is
        // skipped without drawing.
        if ((((Number) p2).intValue() & 3) == 2 && (i = (Composer) compose).getSkipping()) {
            i.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        String errorText = C1_2.s(compose, R.string.unknown_error);
        Composer impl = (Composer) compose;
        // The group key must stay the same as in the other typography lookups so composition
        // groups keep matching.
        impl.startReplaceGroup(1997692114);
        AppTypography typography = (AppTypography) impl.consume(ThemeDefaults.localTypography);
        impl.endReplaceGroup();
        TextStyle textStyle = typography.mediumHeadline;

        // The final bitmask tells render which arguments to treat as supplied; the rest fall back
        // to their defaults.
        x3_2.b(errorText, null, 0L,
                0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, textStyle,
                compose, 0, 0, 65534);

        return Unit.INSTANCE;
    }


}
