package app.actions;

import Cb.Function2;
import Db.ResultKt;
import com.calvazo.android.common_networking.remote.session.User;
import ob.Unit;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

/**
 * Runs once per emitted user and reloads the artist profile for that user's handle.
 */
public final class UserHandleCollector extends SuspendLambda implements Function2 {
    public final ArtistViewModel viewModel;
    public Object user;

    public UserHandleCollector(ArtistViewModel artistViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = artistViewModel;
    }

    @Override
    public final Continuation create(Object profile, Continuation continuation) {
        UserHandleCollector u = new UserHandleCollector(viewModel, continuation);
        u.user = profile;
        return u;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserHandleCollector u = (UserHandleCollector) create((User) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        u.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        User user = (User) this.user;
        // A null user or a null handle both become the empty string, so loadArtistProfile never
        // receives null.
        String handle = user != null ? user.getHandle() : null;
        if (handle == null) handle = "";
        viewModel.loadArtistProfile(handle);
        return Unit.INSTANCE;
    }
}
