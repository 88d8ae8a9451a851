/*
 * Runs once as a coroutine body and registers a RouteChangeListener for the HomeViewModel on the
 * stored NavHostController. From then on, destination changes on that controller reach the
 * listener. The body never suspends and returns Unit right after registering.
 */
package app.home;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

public final class ObserveDestinationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final HomeViewModel viewModel;

    public ObserveDestinationsCoroutine(NavHostController navHostController, kotlin.coroutines.Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.navController = navHostController;
        this.viewModel = homeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance carrying the same controller and view model; the scope
        // argument is not kept.
        return new ObserveDestinationsCoroutine(this.navController, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveDestinationsCoroutine observeDestinationsCoroutine = (ObserveDestinationsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is not used; Unit is returned because the body always
        // completes without suspending.
        observeDestinationsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RouteChangeListener routeChangeListener = new RouteChangeListener(this.viewModel, 9);
        // Each run adds one more listener, so starting the coroutine twice leaves two listeners
        // registered on the controller.
        this.navController.addOnDestinationChangedListener(routeChangeListener);
        return kotlin.Unit.INSTANCE;
    }
}
