/*
 * Suspend lambda that takes a User and asks the profile view model to load the artist profile for
 * that user's handle.
 */
package app.actions;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.calvazo.android.common_networking.remote.session.User;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserHandleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;
    public Object user;

    public UserHandleCollector(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object profile, Continuation continuation) {
        UserHandleCollector u = new UserHandleCollector(viewModel, continuation);
        // The argument is kept on the new instance because invoke runs the body on the copy
        // returned here, not on this one.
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
        // A null user and a user without a handle both fall back to an empty string, so
        // loadArtistProfile runs on every call and never receives null.
        String handle = user != null ? user.getHandle() : null;
        if (handle == null) handle = "";
        viewModel.loadArtistProfile(handle);
        return Unit.INSTANCE;
    }
}
