/*
 * Renders one notification row's message as clickable text inside Compose. invoke receives the
 * Composer and change flags and builds an annotated string from the notification's user profiles,
 * a resource string picked by kind and, for some kinds, the quoted content title. It then hands
 * that string to X_2.c together with the stored text style and a click handler. The handler is a
 * NotificationClickAction holding the notification, onClick and the branch index, kept in the
 * composer's remembered slot and rebuilt only when the notification instance or the callback
 * changes. All state is the four final fields set once by the constructor, so one instance always
 * renders the same variant.
 */
package app.notifications2;

import androidx.compose.ui.text.TextStyle;
import F1.d_2;
import androidx.compose.ui.text.AnnotatedString;

import app.profiles.ProfileNames;
import app.util.ParcelAndComposeUtils;

import com.google.android.gms.internal.measurement.C1_2;
import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema;
import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import java.util.List;

import ob.E_2;

import y0.X_2;

import kotlin.jvm.functions.Function1;

import L0.l_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Clickable text of a notification row; {@code kind} selects which message is shown.
 */
public final class NotificationActionContent implements Function2 {
    /**
     * Branch selector for invoke: 0 to 4 pick their own case, and any other value, negative or
     * larger, falls into the default case, which behaves as variant 5.
     */
    public final int kind;
    /**
     * Despite its name this is a TextStyle; each branch passes it unchanged as the third argument
     * to X_2.c.
     */
    public final TextStyle modifier;
    /**
     * Read anew on every composition for profiles and title, and also compared by instance to
     * decide whether the remembered click handler must be rebuilt.
     */
    public final NotificationsInner notification;
    /**
     * Never called here directly; it is wrapped in NotificationClickAction, and a new instance
     * forces that wrapper to be recreated.
     */
    public final Function1 onClick;

    /**
     * Parameters arrive in a different order from the fields; nothing is validated, so a null
     * notification only fails later, inside invoke, at getUserProfiles.
     */
    public NotificationActionContent(TextStyle textStyle, NotificationsInner notificationsInner, Function1 function1, int i) {
        this.kind = i;
        this.modifier = textStyle;
        this.notification = notificationsInner;
        this.onClick = function1;
    }

    /**
     * obj must be the Composer and obj2 a Number carrying Compose's change flags; every branch
     * returns E_2.a after either emitting the text or skipping its group.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        AnnotatedString $this$toAnnotatedString;
        Function1 clickAction;
        NotificationsInner notification;
        // All six branches share one shape, two replace groups with their own keys, the first
        // building the text and the second remembering the click handler, and differ only in
        // resource ids, whether the title is appended and the index given to
        // NotificationClickAction.
        switch (this.kind) {
            case 0:
                Composer $this$ClickableText = (Composer) obj;
                // Low two flag bits equal to 2 mean the caller saw no change; only then, and only
                // if the composer allows skipping, is the body skipped. Any other flag value, or a
                // composer that cannot skip, runs the body.
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText.getSkipping())) {
                    $this$ClickableText.startReplaceGroup(1041954409);
                    // A fresh builder per composition; the appends below set the exact word order
                    // of the message, names first.
                    d_2 $this$toAnnotatedString2 = new d_2();
                    NotificationsInner notification2 = this.notification;
                    List<MiniProfileSchema> userProfiles = notification2.getUserProfiles();
                    // A notification without profiles passes null to c rather than skipping the
                    // call, and the separating space is still appended after it.
                    $this$toAnnotatedString2.c(userProfiles != null ? ProfileNames.formatNames(userProfiles) : null);
                    $this$toAnnotatedString2.d(" ");
                    // The message text comes from a resource id resolved through C1_2.s with the
                    // current composer.
                    $this$toAnnotatedString2.d(C1_2.s($this$ClickableText, 2131886783));
                    $this$toAnnotatedString2.d(" ");
                    String contentTitle = notification2.getContentTitle();
                    // Java string concatenation turns a null title into the word null, so a
                    // missing title shows as "null" between the quotes; a non-null title is first
                    // passed through sanitizeTitle.
                    $this$toAnnotatedString2.d("\"" + (contentTitle != null ? ParcelAndComposeUtils.sanitizeTitle(contentTitle) : null) + "\"");
                    // i() produces the finished value; the shared local is assigned in every
                    // branch before X_2.c reads it.
                    $this$toAnnotatedString = $this$toAnnotatedString2.i();
                    $this$ClickableText.endReplaceGroup();
                    $this$ClickableText.startReplaceGroup(1041999279);
                    notification = this.notification;
                    // Both change checks are combined with a non-short-circuit |, so
                    // changed(clickAction) runs even when the notification already differs, and
                    // the composer records both values every time.
                    boolean changedInstance = $this$ClickableText.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed = changedInstance | $this$ClickableText.changed(clickAction);
                    Object nextSlot = $this$ClickableText.rememberedValue();
                    // The handler is rebuilt when either input changed or the slot still holds
                    // l_2.a, as on first composition; otherwise the stored NotificationClickAction
                    // is reused, so the same object survives recompositions.
                    if (changed || nextSlot == l_2.a) {
                        nextSlot = new NotificationClickAction(notification, clickAction, 0);
                        $this$ClickableText.updateRememberedValue(nextSlot);
                    }
                    $this$ClickableText.endReplaceGroup();
                    Function1 function1 = (Function1) nextSlot;
                    // The literal arguments are the same in every branch, so only the text, the
                    // style field and the handler vary between variants.
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function1, $this$ClickableText, 221184);
                } else {
                    // Skipping leaves the text emitted by the previous composition in place.
                    $this$ClickableText.skipToGroupEnd();
                }
                return E_2.a;
            // Variant 1 is names, a space and its resource string, with no title and no trailing
            // space.
            case 1:
                Composer $this$ClickableText2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText2.getSkipping())) {
                    $this$ClickableText2.startReplaceGroup(1042121077);
                    d_2 $this$toAnnotatedString3 = new d_2();
                    NotificationsInner notification3 = this.notification;
                    List<MiniProfileSchema> userProfiles2 = notification3.getUserProfiles();
                    $this$toAnnotatedString3.c(userProfiles2 != null ? ProfileNames.formatNames(userProfiles2) : null);
                    $this$toAnnotatedString3.d(" ");
                    $this$toAnnotatedString3.d(C1_2.s($this$ClickableText2, 2131886786));
                    $this$toAnnotatedString = $this$toAnnotatedString3.i();
                    $this$ClickableText2.endReplaceGroup();
                    $this$ClickableText2.startReplaceGroup(1042146479);
                    notification = this.notification;
                    boolean changedInstance2 = $this$ClickableText2.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed2 = changedInstance2 | $this$ClickableText2.changed(clickAction);
                    Object nextSlot2 = $this$ClickableText2.rememberedValue();
                    if (changed2 || nextSlot2 == l_2.a) {
                        // As in every branch, the third argument is the branch's own index, here
                        // 1.
                        nextSlot2 = new NotificationClickAction(notification, clickAction, 1);
                        $this$ClickableText2.updateRememberedValue(nextSlot2);
                    }
                    $this$ClickableText2.endReplaceGroup();
                    Function1 function12 = (Function1) nextSlot2;
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function12, $this$ClickableText2, 221184);
                } else {
                    $this$ClickableText2.skipToGroupEnd();
                }
                return E_2.a;
            // Variant 2 has the same shape as variant 1 with another resource id and its own group
            // keys.
            case 2:
                Composer $this$ClickableText3 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText3.getSkipping())) {
                    $this$ClickableText3.startReplaceGroup(1042268310);
                    d_2 $this$toAnnotatedString4 = new d_2();
                    NotificationsInner notification4 = this.notification;
                    List<MiniProfileSchema> userProfiles3 = notification4.getUserProfiles();
                    $this$toAnnotatedString4.c(userProfiles3 != null ? ProfileNames.formatNames(userProfiles3) : null);
                    $this$toAnnotatedString4.d(" ");
                    $this$toAnnotatedString4.d(C1_2.s($this$ClickableText3, 2131886787));
                    $this$toAnnotatedString = $this$toAnnotatedString4.i();
                    $this$ClickableText3.endReplaceGroup();
                    $this$ClickableText3.startReplaceGroup(1042293743);
                    notification = this.notification;
                    boolean changedInstance3 = $this$ClickableText3.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed3 = changedInstance3 | $this$ClickableText3.changed(clickAction);
                    Object nextSlot3 = $this$ClickableText3.rememberedValue();
                    if (changed3 || nextSlot3 == l_2.a) {
                        nextSlot3 = new NotificationClickAction(notification, clickAction, 2);
                        $this$ClickableText3.updateRememberedValue(nextSlot3);
                    }
                    $this$ClickableText3.endReplaceGroup();
                    Function1 function13 = (Function1) nextSlot3;
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function13, $this$ClickableText3, 221184);
                } else {
                    $this$ClickableText3.skipToGroupEnd();
                }
                return E_2.a;
            // Variant 3 repeats variant 1's shape; its group keys are distinct from those of the
            // other branches.
            case 3:
                Composer $this$ClickableText4 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText4.getSkipping())) {
                    $this$ClickableText4.startReplaceGroup(1041327727);
                    d_2 $this$toAnnotatedString5 = new d_2();
                    NotificationsInner notification5 = this.notification;
                    List<MiniProfileSchema> userProfiles4 = notification5.getUserProfiles();
                    $this$toAnnotatedString5.c(userProfiles4 != null ? ProfileNames.formatNames(userProfiles4) : null);
                    $this$toAnnotatedString5.d(" ");
                    $this$toAnnotatedString5.d(C1_2.s($this$ClickableText4, 2131886788));
                    $this$toAnnotatedString = $this$toAnnotatedString5.i();
                    $this$ClickableText4.endReplaceGroup();
                    $this$ClickableText4.startReplaceGroup(1041352944);
                    notification = this.notification;
                    boolean changedInstance4 = $this$ClickableText4.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed4 = changedInstance4 | $this$ClickableText4.changed(clickAction);
                    Object nextSlot4 = $this$ClickableText4.rememberedValue();
                    if (changed4 || nextSlot4 == l_2.a) {
                        nextSlot4 = new NotificationClickAction(notification, clickAction, 3);
                        $this$ClickableText4.updateRememberedValue(nextSlot4);
                    }
                    $this$ClickableText4.endReplaceGroup();
                    Function1 function14 = (Function1) nextSlot4;
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function14, $this$ClickableText4, 221184);
                } else {
                    $this$ClickableText4.skipToGroupEnd();
                }
                return E_2.a;
            // Variants 4 and 5 choose their wording by profile count and end with the quoted title
            // followed by a heart.
            case 4:
                Composer $this$ClickableText5 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText5.getSkipping())) {
                    $this$ClickableText5.startReplaceGroup(1041569641);
                    d_2 $this$toAnnotatedString6 = new d_2();
                    NotificationsInner notification6 = this.notification;
                    List<MiniProfileSchema> userProfiles5 = notification6.getUserProfiles();
                    $this$toAnnotatedString6.c(userProfiles5 != null ? ProfileNames.formatNames(userProfiles5) : null);
                    $this$toAnnotatedString6.d(" ");
                    List<MiniProfileSchema> userProfiles6 = notification6.getUserProfiles();
                    // Exactly one profile selects the first call (resource 2131886785); a null
                    // list, an empty list or, for example, three profiles all select the second
                    // (2131886784). Each call also carries its own group key.
                    $this$toAnnotatedString6.d((userProfiles6 != null && userProfiles6.size() == 1) ? L0.n_2.f($this$ClickableText5, -2079269472, 2131886785, $this$ClickableText5, false) : L0.n_2.f($this$ClickableText5, -2078906462, 2131886784, $this$ClickableText5, false));
                    $this$toAnnotatedString6.d(" ");
                    String contentTitle2 = notification6.getContentTitle();
                    // The heart sits outside the closing quote, so a title Sale renders as "Sale"
                    // ❤️, and a null title as "null" ❤️.
                    $this$toAnnotatedString6.d("\"" + (contentTitle2 != null ? ParcelAndComposeUtils.sanitizeTitle(contentTitle2) : null) + "\" ❤️");
                    $this$toAnnotatedString = $this$toAnnotatedString6.i();
                    $this$ClickableText5.endReplaceGroup();
                    $this$ClickableText5.startReplaceGroup(1041632367);
                    notification = this.notification;
                    boolean changedInstance5 = $this$ClickableText5.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed5 = changedInstance5 | $this$ClickableText5.changed(clickAction);
                    Object nextSlot5 = $this$ClickableText5.rememberedValue();
                    if (changed5 || nextSlot5 == l_2.a) {
                        nextSlot5 = new NotificationClickAction(notification, clickAction, 4);
                        $this$ClickableText5.updateRememberedValue(nextSlot5);
                    }
                    $this$ClickableText5.endReplaceGroup();
                    Function1 function15 = (Function1) nextSlot5;
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function15, $this$ClickableText5, 221184);
                } else {
                    $this$ClickableText5.skipToGroupEnd();
                }
                return E_2.a;
            // Reached for kind 5 and also for any unexpected value such as -1 or 9; such instances
            // still render this variant.
            default:
                Composer $this$ClickableText6 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) != 2) || !($this$ClickableText6.getSkipping())) {
                    $this$ClickableText6.startReplaceGroup(1041769009);
                    d_2 $this$toAnnotatedString7 = new d_2();
                    NotificationsInner notification7 = this.notification;
                    List<MiniProfileSchema> userProfiles7 = notification7.getUserProfiles();
                    $this$toAnnotatedString7.c(userProfiles7 != null ? ProfileNames.formatNames(userProfiles7) : null);
                    $this$toAnnotatedString7.d(" ");
                    List<MiniProfileSchema> userProfiles8 = notification7.getUserProfiles();
                    // Same exactly-one-profile rule as variant 4, with its own resource ids and
                    // group keys.
                    $this$toAnnotatedString7.d((userProfiles8 != null && userProfiles8.size() == 1) ? L0.n_2.f($this$ClickableText6, -2073089188, 2131886790, $this$ClickableText6, false) : L0.n_2.f($this$ClickableText6, -2072722210, 2131886789, $this$ClickableText6, false));
                    $this$toAnnotatedString7.d(" ");
                    String contentTitle3 = notification7.getContentTitle();
                    $this$toAnnotatedString7.d("\"" + (contentTitle3 != null ? ParcelAndComposeUtils.sanitizeTitle(contentTitle3) : null) + "\" ❤️");
                    $this$toAnnotatedString = $this$toAnnotatedString7.i();
                    $this$ClickableText6.endReplaceGroup();
                    $this$ClickableText6.startReplaceGroup(1041831983);
                    notification = this.notification;
                    boolean changedInstance6 = $this$ClickableText6.changedInstance(notification);
                    clickAction = this.onClick;
                    boolean changed6 = changedInstance6 | $this$ClickableText6.changed(clickAction);
                    Object nextSlot6 = $this$ClickableText6.rememberedValue();
                    if (changed6 || nextSlot6 == l_2.a) {
                        // Passes 5 whatever kind actually was, so an out-of-range kind reaches
                        // NotificationClickAction as 5.
                        nextSlot6 = new NotificationClickAction(notification, clickAction, 5);
                        $this$ClickableText6.updateRememberedValue(nextSlot6);
                    }
                    $this$ClickableText6.endReplaceGroup();
                    Function1 function16 = (Function1) nextSlot6;
                    X_2.c($this$toAnnotatedString, null, this.modifier, false, 2, 3, null, function16, $this$ClickableText6, 221184);
                } else {
                    $this$ClickableText6.skipToGroupEnd();
                }
                return E_2.a;
        }
    }
}
