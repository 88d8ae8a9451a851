package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Library functions R8 parked here (the app's members of this class are added by their owners). */
public final class a2_2 {
    /** painterResource(id). */
    public static Painter w(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    private a2_2() {
    }
}
