/*
 * Singleton content lambda for a text button that draws one label with x3_2.b. It passes 0L and
 * null for the color and style arguments instead of reading theme locals, and uses a different
 * final mask from the themed buttons.
 */
package app.onboarding;

import kotlin.jvm.functions.Function3;
import H0.x3_2;
import androidx.compose.runtime.Composer;
import com.google.android.gms.internal.measurement.C1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public final class EmptyTextButtonContent implements Function3<Object, Object, Object, Object> {
    public static final EmptyTextButtonContent INSTANCE = new EmptyTextButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        RowScope TextButton = (RowScope) scope;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        Composer skippingComposer;
        // Uses the same skip rule as the themed buttons: it skips only when changed & 17 is 16 and
        // the composer is skipping.
        if ((changed & 17) == 16 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            x3_2.b(C1_2.s(composer, 2131886794), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
        }
        return Unit.INSTANCE;
    }
}
