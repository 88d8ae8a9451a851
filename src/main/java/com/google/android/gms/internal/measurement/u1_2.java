package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Library functions R8 parked here (the app's members of this class are added by their owners). */
public final class u1_2 {
    /** painterResource(id). */
    public static Painter w(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** APP (create): the create form's text field. */
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            String placeholder, String value, kotlin.jvm.functions.Function1<Object, Object> onValueChange, Object slot,
            Composer composer, int changed, int mask) {
        app.generation.CreateTextField.field(modifier, keyboardOptions, placeholder, value, onValueChange, slot, composer, changed, mask);
    }

    /** APP (browse): opens the share target named by action with the link (ShareIntentSuspend), in scope. */
    public static void p(String action, String link, android.content.Context context, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.ui.platform.ClipboardManager clipboard) {
        Nb.B_2.t(scope, null, null, new app.share.ShareIntentSuspend(action, clipboard, link, context, null), 3);
    }

    private u1_2() {
    }
}
