package app.onboarding;

import Cb.o_2;
import H0.x3_2;
import L0.m_2;
import L0.r_2;
import com.google.android.gms.internal.measurement.C1_2;
import kotlin.jvm.internal.Intrinsics;
import ob.E_2;
import q0.i0_2;

/**
 * TextButton content that shows only a string resource, using default colour and style.
 */
public final class EmptyTextButtonContent implements o_2 {
    public static final EmptyTextButtonContent INSTANCE = new EmptyTextButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        i0_2 TextButton = (i0_2) scope;
        m_2 composer = (m_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        r_2 skippingComposer;
        // Same skip rule as the other button contents: nothing is emitted when the composer can
        // skip.
        if ((changed & 17) == 16 && (skippingComposer = (r_2) composer).B()) {
            skippingComposer.O();
        } else {
            x3_2.b(C1_2.s(composer, 2131886794), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
        }
        return E_2.a;
    }
}
