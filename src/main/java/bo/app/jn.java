/*
 * Coroutine body that stores or clears one JSON entry under key c in the SharedPreferences a.i,
 * then returns Unit. invoke casts its first argument to CoroutineScope and runs a fresh copy made
 * by create.
 */
package bo.app;

import Cb.Function2;

import Db.ResultKt;

import Nb.CoroutineScope;

import android.content.SharedPreferences;

import ob.Unit;

import org.json.JSONObject;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class jn extends SuspendLambda implements Function2 {
    public final kn a;
    public final JSONObject b;
    public final String c;

    public jn(kn storage, JSONObject json, String key, Continuation continuation) {
        super(2, continuation);
        a = storage;
        b = json;
        c = key;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new jn(a, b, c, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((jn) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        SharedPreferences.Editor editor = a.i.edit();
        JSONObject json = this.b;
        // A null JSON removes key c instead of storing text. For example, json {"id":1} with key
        // "k" stores the string {"id":1} under "k", while null deletes "k".
        if (json != null) {
            editor.putString(c, json.toString());
        } else {
            editor.remove(c);
        }
        // Both branches share this single apply(), which updates memory at once and writes to disk
        // in the background.
        editor.apply();
        return Unit.INSTANCE;
    }
}
