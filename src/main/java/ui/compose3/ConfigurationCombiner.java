/*
 * Coroutine body for a five-parameter function that bundles four configuration values into one
 * JwtContinuation. invoke unpacks enabled, the update mode, forceLoad and cacheOnly in that
 * argument order and stores them on a fresh instance. invokeSuspend then builds the result from
 * those fields without suspending.
 */
package ui.compose3;

import kotlin.jvm.functions.Function5;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.appupdate.UpdateMode;

public final class ConfigurationCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean enabled;
    public boolean cacheOnly;
    public boolean forceLoad;
    public UpdateMode updateFlow;

    /**
     * The int is passed to SuspendLambda as the arity, and invoke always passes 5.
     */
    public ConfigurationCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UpdateMode updateMode = (UpdateMode) obj2;
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        boolean booleanValue3 = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) obj5;
        ConfigurationCombiner configurationCombiner = new ConfigurationCombiner(5, continuation);
        configurationCombiner.enabled = booleanValue;
        configurationCombiner.updateFlow = updateMode;
        configurationCombiner.forceLoad = booleanValue2;
        configurationCombiner.cacheOnly = booleanValue3;
        return configurationCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new JwtContinuation(this.enabled, this.updateFlow, this.forceLoad, this.cacheOnly);
    }
}
