/*
 * Suspend lambda, launched in a CoroutineScope, that resets the comment view model. It then
 * reloads comments for the captured tag only if the given SheetState is visible. The whole run
 * finishes without suspending.
 */
package app.comments2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String tag;
    public final SheetState source;
    public final CommentViewModel comments;


    public RefreshCoroutine(CommentViewModel comments, SheetState source, String tag, Continuation continuation) {
        super(2, continuation);
        this.comments = comments;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance shares the same view model, sheet state and tag. Only the completion
        // changes.
        SheetState source = this.source;
        String tag = this.tag;
        return new RefreshCoroutine(this.comments, source, tag, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RefreshCoroutine p1x = (RefreshCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);

        CommentViewModel comments = this.comments;
        // The reset happens first and always. A hidden sheet therefore still ends up with cleared
        // state, just without a new load.
        comments.resetState();

        // Visibility is read once, after the reset. A sheet that becomes visible later does not
        // trigger a load from this run.
        boolean p0 = source.isVisible();
        if (p0) {
            comments.loadComments(this.tag);
        }
        return Unit.INSTANCE;
    }


}
