/*
 * Shows a notification's content image inside Compose. invoke reads the placeholder colour from a
 * theme composition local. It then passes the image URL, a fixed-size modifier chain and that
 * colour, converted by j1.B_2Kt.b_2, to m5.s_2.c. Every branch of the kind switch runs identical
 * code with the same group key, so the output depends only on the notification.
 */
package app.notifications2;

import app.theme2.AppColors;
import app.theme2.ThemeDefaults;

import androidx.compose.foundation.layout.d_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import ob.E_2;

public final class NotificationImageContent implements Function2 {
    /**
     * Selects a switch branch, but all four branches are identical, so any value, including ones
     * beyond 0 to 3, renders the same image.
     */
    public final int kind;
    public final NotificationsInner notification;

    /**
     * Parameter order is the reverse of field order; neither value is checked.
     */
    public NotificationImageContent(NotificationsInner notificationsInner, int i) {
        this.kind = i;
        this.notification = notificationsInner;
    }

    /**
     * Expects the Composer in obj and Compose's change flags as a Number in obj2; returns E_2.a in
     * every branch.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NotificationsInner notificationsInner = this.notification;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the flags' low two bits equal 2 and the composer allows
                // skipping; otherwise the image is emitted again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-2079281647);
                    // consume reads ThemeDefaults.LocalDpSmall and subscribes this composition to
                    // it, so a theme change recomposes with the new colour; the cast requires that
                    // local to hold an AppColors despite its name.
                    long j = ((AppColors) composerImpl.consume(ThemeDefaults.LocalDpSmall)).getPlaceholder();
                    composerImpl.endReplaceGroup();
                    // The modifier arguments are fixed literals, so every notification image gets
                    // the same frame and only the URL and colour vary.
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), j1.B_2Kt.b_2(j), null, composer, 48, 6, 31728);
                } else {
                    composer.skipToGroupEnd();
                }
                return E_2.a;
            // Cases 1, 2 and default repeat case 0 line for line.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Composer composerImpl2 = composer2;
                    composerImpl2.startReplaceGroup(-2079281647);
                    long j2 = ((AppColors) composerImpl2.consume(ThemeDefaults.LocalDpSmall)).getPlaceholder();
                    composerImpl2.endReplaceGroup();
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), j1.B_2Kt.b_2(j2), null, composer2, 48, 6, 31728);
                } else {
                    composer2.skipToGroupEnd();
                }
                return E_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Composer composerImpl3 = composer3;
                    composerImpl3.startReplaceGroup(-2079281647);
                    long j3 = ((AppColors) composerImpl3.consume(ThemeDefaults.LocalDpSmall)).getPlaceholder();
                    composerImpl3.endReplaceGroup();
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), j1.B_2Kt.b_2(j3), null, composer3, 48, 6, 31728);
                } else {
                    composer3.skipToGroupEnd();
                }
                return E_2.a;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Composer composerImpl4 = composer4;
                    composerImpl4.startReplaceGroup(-2079281647);
                    long j4 = ((AppColors) composerImpl4.consume(ThemeDefaults.LocalDpSmall)).getPlaceholder();
                    composerImpl4.endReplaceGroup();
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), j1.B_2Kt.b_2(j4), null, composer4, 48, 6, 31728);
                } else {
                    composer4.skipToGroupEnd();
                }
                return E_2.a;
        }
    }
}
