/*
 * Suspend lambda that, when run, attaches variant 0 of RouteChangeListener to the
 * NavHostController, so each later destination change reports its route to the captured
 * AnalyticsViewModel.
 */
package app.actions;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DestinationListenerRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsViewModel listener;
    public final NavHostController navController;

    public DestinationListenerRegistrar(NavHostController navHostController, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        navController = navHostController;
        listener = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestinationListenerRegistrar(navController, listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument and copies both captured fields; the copy's body then
        // runs immediately with Unit.
        DestinationListenerRegistrar r = (DestinationListenerRegistrar) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Variant 0 casts its target to this package's AnalyticsViewModel, matching the type held
        // here; a new listener object is built and added on every run of this body.
        RouteChangeListener routeChangeListener = new RouteChangeListener(listener, 0);
        navController.addOnDestinationChangedListener(routeChangeListener);
        return Unit.INSTANCE;
    }
}
