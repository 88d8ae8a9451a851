/*
 * Navigation destination body that resolves a ProfileViewModel for the current ViewModelStoreOwner
 * and renders ComposeHelpers.ProfileScreen with it. The five caller callbacks are wrapped: three
 * in DelegatingAction variants 0 to 2 and two in CallbackAdapter. Each wrapper is remembered in
 * its own replace group, so it survives recomposition until its source callback changes. All
 * groups open and close in a fixed order, which the composer's positional slots depend on.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.functions.Function4;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.settings.ComposeHelpers;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;

public final class ViewModelScreen implements Function4 {
    public final boolean enabled;
    public final Function1 onItem;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function1 onSelectItem;

    public ViewModelScreen(boolean z, Function0 clickCallback, Function0 clickCallback2, Function0 clickCallback3, Function1 function1, Function1 function12) {
        enabled = z;
        onOpen = clickCallback;
        onClose = clickCallback2;
        onRetry = clickCallback3;
        onItem = function1;
        onSelectItem = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Passes the changed value, the scope and the back stack entry to g.f_2.s together with
        // their parameter names before anything else runs.
        g.f_2.s(
                (Number) obj4,
                scope,
                "$this$composable",
                it,
                "it");
        Composer c = (Composer) composer;
        c.startReplaceableGroup(1890788296);
        // Without an owner there is nowhere to keep the view model, so the screen fails with
        // IllegalStateException rather than building one.
        ViewModelStoreOwner owner = W2.b_2.a(c);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = N7.s_2.k(owner, c);
        c.startReplaceableGroup(1729797275);
        // Owners that implement HasDefaultViewModelProviderFactory supply their own default
        // extras; any other owner gets V2.a_2.b.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory has
                ? has.getDefaultViewModelCreationExtras()
                : V2.a_2.b;
        ViewModel vm = Kb.o_2.B(ProfileViewModel.class, owner, factory, extras, c);
        // These two ends close the two replaceable groups opened above; dropping either would
        // unbalance every later group in this body.
        c.endReplaceGroup();
        c.endReplaceGroup();
        ProfileViewModel viewModel = (ProfileViewModel) vm;
        c.startReplaceGroup(1331038545);
        boolean changedOpen = c.changed(onOpen);
        Object rememberedOpen = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Rebuilds the wrapper when the callback differs from the last composition or the slot is
        // empty on first composition; otherwise the remembered instance is reused, keeping the
        // lambda identity stable for ProfileScreen.
        if (changedOpen || rememberedOpen == empty) {
            rememberedOpen = new DelegatingAction(onOpen, 0);
            c.updateRememberedValue(rememberedOpen);
        }
        Function0 openAction = (Function0) rememberedOpen;
        c.endReplaceGroup();
        c.startReplaceGroup(1331034573);
        boolean changedClose = c.changed(onClose);
        Object rememberedClose = c.rememberedValue();
        if (changedClose || rememberedClose == empty) {
            rememberedClose = new DelegatingAction(onClose, 1);
            c.updateRememberedValue(rememberedClose);
        }
        Function0 closeAction = (Function0) rememberedClose;
        c.endReplaceGroup();
        c.startReplaceGroup(1331042740);
        boolean changedRetry = c.changed(onRetry);
        Object rememberedRetry = c.rememberedValue();
        if (changedRetry || rememberedRetry == empty) {
            rememberedRetry = new DelegatingAction(onRetry, 2);
            c.updateRememberedValue(rememberedRetry);
        }
        Function0 retryAction = (Function0) rememberedRetry;
        c.endReplaceGroup();
        c.startReplaceGroup(1331046953);
        boolean changedItem = c.changed(onItem);
        Object rememberedItem = c.rememberedValue();
        if (changedItem || rememberedItem == empty) {
            // CallbackAdapter selectors 0 and 1 keep the item wrapper and the select-item wrapper
            // apart.
            rememberedItem = new CallbackAdapter(0, onItem);
            c.updateRememberedValue(rememberedItem);
        }
        Function1 itemAction = (Function1) rememberedItem;
        c.endReplaceGroup();
        c.startReplaceGroup(1331051928);
        boolean changedSelectItem = c.changed(onSelectItem);
        Object rememberedSelectItem = c.rememberedValue();
        if (changedSelectItem || rememberedSelectItem == empty) {
            rememberedSelectItem = new CallbackAdapter(1, onSelectItem);
            c.updateRememberedValue(rememberedSelectItem);
        }
        Function1 selectItemAction = (Function1) rememberedSelectItem;
        c.endReplaceGroup();
        // Passes zero for both trailing int arguments rather than forwarding the incoming changed
        // value.
        ComposeHelpers.ProfileScreen(
                viewModel,
                enabled,
                openAction,
                closeAction,
                retryAction,
                itemAction,
                selectItemAction,
                c,
                0,
                0);
        return Unit.INSTANCE;
    }
}
