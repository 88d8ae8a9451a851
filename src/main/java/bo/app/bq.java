/*
 * Coroutine body that puts bitmap b into ImageView a and finishes with Unit in one step. Both
 * create and invoke build a fresh instance on the new continuation, carrying the same view and
 * bitmap.
 */
package bo.app;

import Cb.Function2;

import Db.ResultKt;

import android.graphics.Bitmap;
import android.widget.ImageView;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class bq extends SuspendLambda implements Function2 {
    public final ImageView a;
    public final Bitmap b;

    public bq(ImageView view, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        a = view;
        b = bitmap;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new bq(a, b, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new bq(a, b, (Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Android allows a view to be changed only on the thread that created it, normally the
        // main thread, so this body must run there.
        a.setImageBitmap(b);
        return Unit.INSTANCE;
    }
}
