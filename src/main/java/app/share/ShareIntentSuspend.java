/*
 * Runs one share action as a coroutine body. The action key picks a target, and the message, plus
 * string resources for some targets, is sent there through an Android intent or the clipboard.
 * create copies the four captured values into a fresh instance bound to a new continuation, and
 * invoke runs that instance's invokeSuspend straight away. The body never suspends and returns
 * Unit when it completes, and keys with no matching case do nothing. Launch errors propagate,
 * except in the whatsapp branch, which catches them, and the x and facebook branches, which retry
 * with a web URL.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.net.URLEncoder;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.text.AnnotatedString;

import util.TextUtil;

public final class ShareIntentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $action;
    /**
     * Only the copy-link branch uses this clipboard.
     */
    public final ClipboardManager $launcher;
    public final String $message;
    public final Context $context;

    public ShareIntentSuspend(String str, ClipboardManager clipboardSource, String str2, Context context, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, continuation);
        this.$action = str;
        this.$launcher = clipboardSource;
        this.$message = str2;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareIntentSuspend(this.$action, this.$launcher, this.$message, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept, and each invoke call runs a freshly created
        // instance.
        return ((ShareIntentSuspend) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The catch-all rethrows every throwable unchanged, which lets the checked exception from
        // URLEncoder.encode escape a method that declares none.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Kotlin's throwOnFailure throws if the resume value is a failure result; when called
            // through invoke, the value is Unit.
            ResultKt.throwOnFailure(obj);
            String action = this.$action;
            // This is a string switch: the hash picks a case, then equals confirms the key, so
            // another string with a colliding hash just breaks out. For example, "x".hashCode() is
            // 120, the char code of x.
            int hashCode = action.hashCode();
            String message = this.$message;
            Context context = this.$context;
            switch (hashCode) {
                case -462094004:
                    {
                        if (!action.equals("messages")) {
                            break;
                        }
                        // The SMS body is built by TextUtil.join from a string resource, a space
                        // and the message, and goes in the sms_body extra of an empty sms: URI.
                        String body = TextUtil.join(context.getString(2131886926), " ", message);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("sms:"));
                        intent.putExtra("sms_body", body);
                        context.startActivity(intent);
                        break;
                    }
                case 120:
                    {
                        if (!action.equals("x")) {
                            break;
                        }
                        // Only the message is URL-encoded, while the joined resource string and
                        // space go into both URIs as they are.
                        String encoded = URLEncoder.encode(message, "UTF-8");
                        String text = TextUtil.join(context.getString(2131886926), " ", encoded);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("twitter://post?message=" + text));
                        // Pinning the package makes resolveActivity return null when that app is
                        // missing, so the web URL below is used. A launch exception also falls
                        // back to it, and a failure of the fallback itself escapes through the
                        // outer catch.
                        intent.setPackage("com.twitter.android");
                        try {
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                                break;
                            }
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://x.com/intent/tweet?text=" + text)));
                            break;
                        } catch (Exception e) {
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://x.com/intent/tweet?text=" + text)));
                            break;
                        }
                    }
                case 3357525:
                    {
                        if (!action.equals("more")) {
                            break;
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", message);
                        // The chooser has a null title, and the plain-text extra carries the raw
                        // message.
                        context.startActivity(Intent.createChooser(intent, null));
                        break;
                    }
                case 28903346:
                    {
                        action.equals("instagram");
                        break;
                    }
                case 96619420:
                    {
                        if (!action.equals("email")) {
                            break;
                        }
                        String body = TextUtil.join(context.getString(2131886925), "\n\n", message);
                        // SENDTO with a bare mailto: URI targets mail apps without a recipient.
                        // The subject and body come from two different string resources, and the
                        // body adds a blank line before the message.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131886926));
                        intent.putExtra("android.intent.extra.TEXT", body);
                        context.startActivity(intent);
                        break;
                    }
                case 497130182:
                    {
                        if (!action.equals("facebook")) {
                            break;
                        }
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("com.facebook.katana");
                        intent.putExtra("android.intent.extra.TEXT", message);
                        // The web fallback is built before the try and reused by both fallback
                        // paths, and its u parameter carries the URL-encoded message.
                        Intent webIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.facebook.com/sharer/sharer.php?u="
                                + URLEncoder.encode(message, "UTF-8")));
                        try {
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                                break;
                            }
                            context.startActivity(webIntent);
                            break;
                        } catch (Exception e) {
                            context.startActivity(webIntent);
                            break;
                        }
                    }
                case 1459258194:
                    {
                        if (!action.equals("copy-link")) {
                            break;
                        }
                        // The message becomes an AnnotatedString with no styled spans before it
                        // replaces the clipboard text.
                        AnnotatedString annotatedText = new AnnotatedString(message, java.util.Collections.emptyList());
                        this.$launcher.setText(annotatedText);
                        break;
                    }
                case 1934780818:
                    if (!action.equals("whatsapp")) {
                        break;
                    }
                    try {
                        // This text is encoded before it goes into the URI, so characters such as &
                        // or # stay part of it.
                        String body = context.getString(2131886926) + "\n\n" + message;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(body)));
                        context.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        // In this branch a launch failure is handled locally with a short toast
                        // (duration 0) from a string resource and a printed stack trace, and the
                        // action then completes normally.
                        Toast.makeText(context, context.getString(2131886138), 0).show();
                        e.printStackTrace();
                        break;
                    }
                default:
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this throws the original object as it is, and the declared return value
        // is never produced.
        throw (T) thrown;
    }
}
