package app.notifications2;

import app.theme2.AppColors;
import app.theme2.ThemeDefaults;

import androidx.compose.foundation.layout.d_2;

import L0.m_2;
import L0.r_2;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import ob.E_2;

/**
 * Draws a notification's content image. All four kind branches run the same code, so kind has no
 * effect on the result.
 */
public final class NotificationImageContent implements Cb.n_2 {
    public final int kind;
    public final NotificationsInner notification;

    public NotificationImageContent(NotificationsInner notificationsInner, int i) {
        this.kind = i;
        this.notification = notificationsInner;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NotificationsInner notificationsInner = this.notification;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                // Skips drawing when the low bits of the change mask equal 2 and B() allows
                // skipping; otherwise the image is laid out again.
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer).B()) {
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.U(-2079281647);
                    // The placeholder colour is read from the AppColors stored under LocalDpSmall,
                    // between U and p(false), and then wrapped in j1.b_2 for the loader call.
                    long j = ((AppColors) composerImpl.k(ThemeDefaults.LocalDpSmall)).placeholder;
                    composerImpl.p(false);
                    // The size is built from 56 and 44 with a rounded corner of 4; the image URL
                    // may be whatever getContentImageUrl returns, null included.
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), new j1.b_2(j), null, composer, 48, 6, 31728);
                } else {
                    ((r_2) composer).O();
                }
                return E_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer2).B()) {
                    r_2 composerImpl2 = (r_2) composer2;
                    composerImpl2.U(-2079281647);
                    long j2 = ((AppColors) composerImpl2.k(ThemeDefaults.LocalDpSmall)).placeholder;
                    composerImpl2.p(false);
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), new j1.b_2(j2), null, composer2, 48, 6, 31728);
                } else {
                    ((r_2) composer2).O();
                }
                return E_2.a;
            case 2:
                m_2 composer3 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer3).B()) {
                    r_2 composerImpl3 = (r_2) composer3;
                    composerImpl3.U(-2079281647);
                    long j3 = ((AppColors) composerImpl3.k(ThemeDefaults.LocalDpSmall)).placeholder;
                    composerImpl3.p(false);
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), new j1.b_2(j3), null, composer3, 48, 6, 31728);
                } else {
                    ((r_2) composer3).O();
                }
                return E_2.a;
            default:
                m_2 composer4 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer4).B()) {
                    r_2 composerImpl4 = (r_2) composer4;
                    composerImpl4.U(-2079281647);
                    long j4 = ((AppColors) composerImpl4.k(ThemeDefaults.LocalDpSmall)).placeholder;
                    composerImpl4.p(false);
                    m5.s_2.c(notificationsInner.getContentImageUrl(), null, E9.a_2.i(d_2.t(d_2.h(X0.o_2.b, 56), 44), x0.h_2.b(4)), new j1.b_2(j4), null, composer4, 48, 6, 31728);
                } else {
                    ((r_2) composer4).O();
                }
                return E_2.a;
        }
    }
}
