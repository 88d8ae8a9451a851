/*
 * Bundles the arguments of one of three composable calls into a SuspendFunction2 and replays that
 * call when invoked with a Composer. The field value picks the target: 0 for
 * ParcelAndComposeUtils.TopBarWithActions, 1 for CommentScreens.Content, and any other value for
 * a2_2.b on a DiscoverViewModel. The first constructor always sets field to 0, and the second
 * takes it from its last argument. Stored values are kept as Object and cast back in invoke, so if
 * the constructor arguments do not match the field value, a ClassCastException is raised only at
 * invoke time.
 */
package app.compose;

import functions.ClickCallback;
import functions.Function1;
import functions.SuspendFunction2;

import app.ui.compose.ConnectivityChecker;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

import modifier.ModifierChain;

import app.util.ParcelAndComposeUtils;

import app.discover.DiscoverViewModel;

import app.comments.CommentScreens;
import app.comments2.CommentViewModel;

import com.google.android.gms.internal.measurement.a2_2;

import composable.ComposableLambda;

import androidx.lifecycle.a0_2;

import base.Function;
import base.Unit;

public final class ContentLambda implements SuspendFunction2 {
    public final int field;
    public final Object subject;
    public final Object primary;
    public final ClickCallback callback;
    public final Object secondary;
    public final Object extra;
    public final Function lambda;

    public ContentLambda(ModifierChain subject, String primary, ClickCallback callback, String secondary, ClickCallback extra, ComposableLambda lambda, int changed) {
        field = 0;
        this.subject = subject;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.extra = extra;
        this.lambda = lambda;
    }

    /**
     * field decides which cast and call invoke uses, so the argument types here must match the
     * branch that field selects.
     */
    public ContentLambda(a0_2 subject, Object primary, Object secondary, ClickCallback callback, Object extra, Function1 lambda, int fakeA, int field) {
        this.field = field;
        this.subject = subject;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.extra = extra;
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        // obj2 is not read in any branch. Each branch derives its changed flags from a fixed
        // constant through updateChangedFlags rather than from the caller.
        switch (this.field) {
            case 0: {
                Composer composer = (Composer) obj1;
                int changed = FlowCoroutineUtils.updateChangedFlags(196609);
                ComposableLambda composableLambda = (ComposableLambda) this.lambda;
                ParcelAndComposeUtils.TopBarWithActions((ModifierChain) this.subject, (String) this.primary, this.callback, (String) this.secondary, (ClickCallback) this.extra, composableLambda, composer, changed);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj1;
                int changed = FlowCoroutineUtils.updateChangedFlags(1);
                // Branch 1 reads extra as a ConnectivityChecker, while the default branch reads
                // the same slot as a ClickCallback.
                ConnectivityChecker connectivityChecker = (ConnectivityChecker) this.extra;
                Function1 function1 = (Function1) this.lambda;
                CommentScreens.Content((CommentViewModel) this.subject, (String) this.primary, (String) this.secondary, this.callback, connectivityChecker, function1, composer, changed);
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj1;
                int changed = FlowCoroutineUtils.updateChangedFlags(1);
                ClickCallback clickCallback = (ClickCallback) this.extra;
                Function1 function1 = (Function1) this.lambda;
                // In this branch primary and secondary are Function1 values rather than the
                // Strings used by the other two branches.
                a2_2.b((DiscoverViewModel) this.subject, (Function1) this.primary, (Function1) this.secondary, this.callback, clickCallback, function1, composer, changed);
                return Unit.a;
            }
        }
    }
}
