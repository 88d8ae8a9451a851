/*
 * A composable body that either skips or, otherwise, passes its composer to a2_2.d with null
 * arguments.
 */
package app.clip;

import com.google.android.gms.internal.measurement.a2_2;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerImpl;
import base.Unit;

public final class PlaceholderComposable implements Function2 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed are exactly 2 and the composer reports
        // skipping. For example, changed 6 has low bits 2 and may skip, while changed 1 or 3
        // always runs the call below.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        a2_2.d(null, null, composer, 0, 3);
        return Unit.INSTANCE;
    }
}
