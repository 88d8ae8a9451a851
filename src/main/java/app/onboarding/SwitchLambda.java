/*
 * Packs many unrelated single-argument lambdas into one class and picks the behaviour by the int
 * given at construction. The branches cover copies of the phone-validation and username-handle
 * screen states, lazy grid and row builders, draw-modifier bodies, NavHost transition callbacks,
 * serialization descriptor builders, and callbacks that only null-check their argument. Case 6
 * builds its draw callback from another instance of this class with variant 5.
 */
package app.onboarding;

import Cb.k;
import actions.DialogAction;
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema;
import com.calvazo.android.media.PlaybackMediaLibraryService;
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenState;
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState;
import errordialog.ErrorDialogMessage;
import e1.I_2;
import e1.s_2;
import e1.t_2;
import e1.y_2;
import grid.GridItems;
import j0.l_2;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import app.account.OnboardingCallbackLambda;
import ob.E_2;
import pb.p_2;
import rows.AlternateRowItems;
import rows.RowItems;
import s0.A_2;
import s0.x_2;
import songs.SongItem;
import u1.U_2;
import w1.J_2;

public final class SwitchLambda implements k {
    /**
     * Selects the case in invoke; any value above 28 falls to the default branch.
     */
    public final int switching_field;

    public SwitchLambda(int variant) {
        this.switching_field = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        E_2 unit = E_2.a;
        switch (this.switching_field) {
            case 0:
                // copy$default keeps each field whose bit in the mask is set. Mask 6 (binary 110)
                // keeps the second and third fields of obj and sets only the first to false.
                return LoginValidatePhoneNumberScreenState.copy$default((LoginValidatePhoneNumberScreenState) obj, false,
                        null, false, 6, null);
            case 1:
                // Mask 3 (binary 011) keeps the first two fields and sets the third to true.
                return LoginValidatePhoneNumberScreenState.copy$default((LoginValidatePhoneNumberScreenState) obj, false,
                        null, true, 3, null);
            case 2:
                // Mask 7 keeps the first three fields, sets the fourth to true and sets the fifth
                // to an error dialog whose action is DialogAction(8).
                return OnboardingUsernameHandleScreenState.copy$default((OnboardingUsernameHandleScreenState) obj, false,
                        null, null, true,
                        new ErrorDialogMessage("Sorry", "Seems like that user handle is already taken", new DialogAction(8)), 7, null);
            case 3:
                // Mask 30 (binary 11110) keeps fields two to five and only resets the first to
                // false.
                return OnboardingUsernameHandleScreenState.copy$default((OnboardingUsernameHandleScreenState) obj, false,
                        null, null, false, null, 30, null);
            case 4: {
                x_2 LazyVerticalGrid = (x_2) obj;
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                // Adds GridItems first to fourth in this order through x_2.a, each call with the
                // same null and 7 arguments.
                x_2.a(LazyVerticalGrid, null, GridItems.first, 7);
                x_2.a(LazyVerticalGrid, null, GridItems.second, 7);
                x_2.a(LazyVerticalGrid, null, GridItems.third, 7);
                x_2.a(LazyVerticalGrid, null, GridItems.fourth, 7);
                return unit;
            }
            case 5: {
                g1.c_2 contentDrawScope = (g1.c_2) obj;
                Intrinsics.checkNotNullParameter(contentDrawScope, "$this$onDrawWithContent");
                J_2 drawScope = (J_2) contentDrawScope;
                drawScope.b();
                // Translucent overlay drawn over the content.
                g1.e_2.m(drawScope, y_2.b(0.2F, y_2.b), 0L, 0.0F, null, 126);
                return unit;
            }
            case 6: {
                b1.d_2 cacheScope = (b1.d_2) obj;
                Intrinsics.checkNotNullParameter(cacheScope, "$this$drawWithCache");
                // Creates a new variant-5 instance on every call and returns whatever cacheScope.b
                // makes of it.
                return cacheScope.b(new SwitchLambda(5));
            }
            case 7:
                // Only enforces a non-null song; nothing else is done with it.
                Intrinsics.checkNotNullParameter((SongItem) obj, "undoDeletedSong");
                return unit;
            case 8: {
                Intrinsics.checkNotNullParameter((A_2) obj, "$this$item");
                // Cases 8 and 9 are identical: both return an s0.d_2 built from E9.c_2.c(2).
                long span = E9.c_2.c(2);
                return new s0.d_2(span);
            }
            case 9: {
                Intrinsics.checkNotNullParameter((A_2) obj, "$this$item");
                long span = E9.c_2.c(2);
                return new s0.d_2(span);
            }
            case 10:
                // Returns the playlist's id. A null obj fails with a NullPointerException here,
                // since this case has no null check.
                return ((PlaylistSchema) obj).getId();
            case 11:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                // NavHost branches 11, 13 and 17 return L9.a_2.a, and 12, 14 and 18 return
                // L9.b_2.a, each after a null check of the receiver.
                return L9.a_2.a;
            case 12:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                return L9.b_2.a;
            case 13:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                return L9.a_2.a;
            case 14:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                return L9.b_2.a;
            case 15: {
                g1.e_2 drawScope = (g1.e_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Draws with y_2.f, passing half of d1.e_2.c(drawScope.f()) as the numeric
                // argument. For example, a result of 48 gives 24.
                g1.e_2.j0(drawScope, y_2.f, d1.e_2.c(drawScope.f()) / 2, 0L, null, 124);
                return unit;
            }
            case 16: {
                b1.d_2 drawWithCache = (b1.d_2) obj;
                Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
                s_2 brushCompanion = t_2.Companion;
                y_2[] colors = new y_2[2];
                long baseColor = y_2.f;
                // The faded stop is the base color passed through y_2.b with 0.25, the same helper
                // that case 5 uses with 0.2.
                long fadedColor = y_2.b(0.25F, baseColor);
                colors[0] = new y_2(fadedColor);
                colors[1] = new y_2(baseColor);
                // Gradient from the faded to the full base color across the cached size.
                I_2 brush = s_2.a(brushCompanion, p_2.z(colors), d1.e_2.b(drawWithCache.a.f()), 8);
                // The brush is created before the callback and captured by
                // OnboardingCallbackLambda variant 13, which is handed to drawWithCache.b.
                return drawWithCache.b(new OnboardingCallbackLambda(brush, 13));
            }
            case 17:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                return L9.a_2.a;
            case 18:
                Intrinsics.checkNotNullParameter((l_2) obj, "$this$NavHost");
                return L9.b_2.a;
            case 19: {
                r0.f_2 LazyRow = (r0.f_2) obj;
                Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
                // Adds RowItems first, second and third in order; case 20 does the same with
                // AlternateRowItems.
                r0.f_2.A(LazyRow, RowItems.first);
                r0.f_2.A(LazyRow, RowItems.second);
                r0.f_2.A(LazyRow, RowItems.third);
                return unit;
            }
            case 20: {
                r0.f_2 LazyRow2 = (r0.f_2) obj;
                Intrinsics.checkNotNullParameter(LazyRow2, "$this$LazyRow");
                r0.f_2.A(LazyRow2, AlternateRowItems.first);
                r0.f_2.A(LazyRow2, AlternateRowItems.second);
                r0.f_2.A(LazyRow2, AlternateRowItems.third);
                return unit;
            }
            case 21:
                // Cases 21 and 22 only reject a null string and return E_2.a.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 23: {
                Throwable error = (Throwable) obj;
                int logPriority = PlaybackMediaLibraryService.logPriority;
                return unit;
            }
            case 24:
                // Cases 24 to 26 hand the descriptor builder to kotlinx.serialization helpers and
                // return their result.
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 25:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 26:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 27:
                return JsonObject.c((Map.Entry) obj);
            case 28: {
                String value = (String) obj;
                return unit;
            }
            default: {
                U_2 item = (U_2) obj;
                return unit;
            }
        }
    }
}
