package app.home;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

/**
 * Registers the view model's route listener on the nav controller once, when the coroutine starts.
 */
public final class ObserveDestinationsCoroutine extends ub.i_2 implements Cb.n_2 {
    public final NavHostController navController;
    public final HomeViewModel viewModel;

    public ObserveDestinationsCoroutine(NavHostController navHostController, sb.c_2 continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.navController = navHostController;
        this.viewModel = homeViewModel;
    }

    @Override
    public final sb.c_2 create(Object obj, sb.c_2 continuation) {
        return new ObserveDestinationsCoroutine(this.navController, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveDestinationsCoroutine observeDestinationsCoroutine = (ObserveDestinationsCoroutine) create((Nb.z) obj, (sb.c_2) obj2);
        ob.E_2 unit = ob.E_2.a;
        observeDestinationsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tb.a_2 coroutineSingletons = tb.a_2.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        RouteChangeListener routeChangeListener = new RouteChangeListener(this.viewModel, 9);
        // No matching removal appears here, so each start of this coroutine adds one more
        // listener.
        this.navController.addOnDestinationChangedListener(routeChangeListener);
        return ob.E_2.a;
    }
}
