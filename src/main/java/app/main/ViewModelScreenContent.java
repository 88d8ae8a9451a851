/*
 * Navigation destination content for the artist library. It looks up the current
 * ViewModelStoreOwner, obtains an ArtistLibraryViewModel for it from a factory and creation
 * extras, and shows ArtistLibraryScreen with that model, the nav controller and two remembered
 * callbacks. Each callback lives in its own group. The first is rebuilt only when the controller
 * changes; the second is rebuilt when the HomeViewModel or the controller changes. With no owner
 * present it throws instead of drawing.
 */
package app.main;

import L0.Composer;
import L0.ComposerImpl;

import app.library.ArtistLibraryViewModel;

import Cb.Function1;
import Cb.Function4;

import app.actions.ScreenLambda;
import app.navigation.onboarding.ReturnCallback;
import app.settings.MediaSurface;
import app.home.HomeViewModel;
import app.ui.common.ComposeHelpersKt;
import app.util.Hashing;

import V2.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import ob.Unit;

public final class ViewModelScreenContent implements Function4 {
    public final NavHostController navController;
    public final HomeViewModel owner;

    public ViewModelScreenContent(NavHostController navController, HomeViewModel owner) {
        this.navController = navController;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.j_2 scope = (j0.j_2) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Hashing.validateParams((Number) obj4, scope, "$this$composable", backStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(1890788296);
        ViewModelStoreOwner current = W2.b_2.a(composerImpl);
        // The whole screen depends on an owner being present. Without one, control falls through
        // to the exception at the end.
        if (current != null) {
            fb.f_2 fac = MediaSurface.viewModelFactory(current, composerImpl);
            composerImpl.V(1729797275);
            // An owner that supplies default creation extras has them used. Any other owner falls
            // back to V2.a_2.b.
            CreationExtras c = current instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                    : V2.a_2.b;
            ViewModel viewModel = Kb.o_2.B(ArtistLibraryViewModel.class, current, fac, c, composerImpl);
            composerImpl.p(false);
            composerImpl.p(false);
            // This cast relies on ArtistLibraryViewModel.class being the class passed in the call
            // above.
            ArtistLibraryViewModel screenViewModel = (ArtistLibraryViewModel) viewModel;
            composerImpl.U(1015716786);
            boolean changed = composerImpl.h(this.navController);
            Object rememberedValue = composerImpl.K();
            // The ReturnCallback is rebuilt when the controller changed or on first composition.
            // Otherwise the stored one is reused, keeping its identity stable.
            if (changed || rememberedValue == L0.l_2.a) {
                rememberedValue = new ReturnCallback(this.navController, 3);
                composerImpl.e0(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.p(false);
            composerImpl.U(1015729096);
            // The non-short-circuit | makes both calls run every time, so the composer sees the
            // same call sequence on each composition whichever value changed.
            boolean changed2 = composerImpl.h(this.owner) | composerImpl.h(this.navController);
            Object rememberedValue2 = composerImpl.K();
            if (changed2 || rememberedValue2 == L0.l_2.a) {
                // Captures both the HomeViewModel and the controller, which is why both feed the
                // change check above.
                rememberedValue2 = new ScreenLambda(15, this.owner, this.navController);
                composerImpl.e0(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            composerImpl.p(false);
            ComposeHelpersKt.ArtistLibraryScreen(screenViewModel, this.navController, function1, function12, (Composer) composerImpl, 0);
            return Unit.INSTANCE;
        }
        // Reached only when W2.b_2.a returned null. Nothing is drawn in that case.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }

}
