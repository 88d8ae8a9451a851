/*
 * Supplies the content lambda for composable navigation destinations: each instance holds a
 * navigation controller and an integer index, and invoke renders the destination that index picks.
 * The branches take three shapes. Some resolve a ViewModel from the current ViewModelStoreOwner
 * and pass it to a screen composable. Some read the current Android Context and hand a fixed
 * target string to FuturesKt.LinkScreen. One passes the controller itself to a navigation host.
 * Each callback handed down is remembered in a composer group keyed on the controller or the
 * animated scope, so it is rebuilt only when that input changes. Every branch reads and writes
 * composer state, so invoke must run inside composition.
 */
package app.onboarding.callbacks;

import app.ui.screen.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import app.system.SystemThemeUtils;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.settings.MediaSurface;

import app.util.ParcelAndComposeUtils;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.billing.BillingNavHost;
import app.billing.BillingViewModel;
import app.credits.CreditsViewModel;
import app.theme.ThemeViewModel;
import app.onboarding.screens.PlayerComponentsKt;
import app.ui.common.TreeUtils;
import app.main.NavAction;
import androidx.compose.animation.AnimatedContentScope;
import app.crypto.Hashing;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel.extras.EmptyCreationExtras;
import app.viewmodel.owner.LocalViewModelStoreOwner;
import app.comments.compose.FuturesKt;

import kotlin.Unit;

/**
 * One instance is built per destination with a fixed index. It implements Function4 so it can go
 * wherever a four-argument function is expected. It keeps no mutable fields, so repeated
 * invocations differ only through what the composer has remembered in its slots.
 */
public final class SettingsNavGraph implements Function4 {
    /**
     * Picks the branch in invoke. Values 0 through 10 each select their own case. Any other value,
     * including a negative one, falls to the default branch that renders the billing content.
     */
    public final int screen;
    /**
     * Shared by every branch. It is captured into the remembered navigation callbacks and, for
     * index 9, passed straight to TreeUtils.Companion.NavigationHost. Because the remember blocks
     * test it with changed, swapping in a different controller rebuilds those callbacks on the
     * next composition.
     */
    public final NavHostController navController;

    public SettingsNavGraph(NavHostController navHostController, int screen) {
        this.screen = screen;
        this.navController = navHostController;
    }

    /**
     * Casts its four arguments to the animated scope, back-stack entry, composer and a flags
     * number, matching a composable destination's content lambda. Passing other types fails with
     * ClassCastException before anything renders. What the screen shows comes from what the chosen
     * branch emits through the composer.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        // Declared once outside the switch and assigned only in the branches that resolve a view
        // model (0, 2, 9, 10 and default); the link branches never read it.
        ViewModelProvider.Factory viewModelKey;
        // Fetching the composition local object does not read its value; only branches 1 through 8
        // call consume on it to get the Context.
        ProvidableCompositionLocal composeLocalKey = AndroidCompositionLocals_androidKt.getLocalContext();
        // Each screen index renders one navigation destination.
        switch (this.screen) {
            // Index 0 resolves a ThemeViewModel and renders PlayerComponentsKt.TopBarWithTabs with
            // a remembered NavigationAction built with the integer 7.
            case 0:
                AnimatedContentScope composableScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                // Receives the flags number along with the scope and the entry, each paired with
                // its parameter name; the return value is ignored, so only its side effects or
                // exceptions matter here.
                Hashing.checkArguments((Number) flagsArg, composableScope, "$this$composable", navBackStackEntry, "it");
                Composer viewModelComposer = composer;
                // Opens the outer group of the view-model lookup, closed by the second
                // endReplaceableGroup below. Every start in this method is matched by an end in
                // reverse order so the composer's group structure stays balanced across
                // recompositions.
                viewModelComposer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(viewModelComposer);
                // Without an owner there is no ViewModel store to scope the instance to, so
                // composition stops with IllegalStateException before the factory or extras are
                // looked up.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The factory handed to resolveViewModel comes from MediaSurface.resolveKey, given
                // the owner and the composer.
                viewModelKey = MediaSurface.resolveKey(owner, viewModelComposer);
                viewModelComposer.startReplaceableGroup(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras; any other owner gets EmptyCreationExtras.INSTANCE, so an extras
                // object is passed either way.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                // The class argument decides which view model comes back, and the cast below
                // assumes it matches, so changing one without the other throws ClassCastException.
                ViewModel viewModel = SystemThemeUtils.resolveViewModel(ThemeViewModel.class, owner, viewModelKey, creationExtras, viewModelComposer);
                // Closes the inner group first, then the outer one opened before the owner lookup.
                viewModelComposer.endReplaceableGroup();
                viewModelComposer.endReplaceableGroup();
                ThemeViewModel themeViewModel = (ThemeViewModel) viewModel;
                // Starts the group whose slot holds the remembered navigation callback for this
                // destination.
                viewModelComposer.startReplaceGroup(-1624655488);
                NavHostController navHostController = this.navController;
                // changed compares the controller with the value recorded on the previous
                // composition, and rememberedValue returns the composer's empty marker when
                // nothing is stored yet. A new callback is therefore built only on first
                // composition or after the controller changes.
                boolean changed = viewModelComposer.changed(navHostController);
                Object remembered = viewModelComposer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || remembered == empty) {
                    // For example, on first composition the slot holds the empty marker, so
                    // NavigationAction(navController, 7) is stored. On a recomposition with the
                    // same controller, changed is false and the stored instance is returned, which
                    // keeps the callback identity stable for TopBarWithTabs.
                    remembered = new NavigationAction(navHostController, 7);
                    viewModelComposer.updateRememberedValue(remembered);
                }
                // The cast relies on NavigationAction implementing Function0; the object read here
                // is whatever was stored in this slot last.
                Function0 clickCallback = (Function0) remembered;
                viewModelComposer.endReplaceGroup();
                // The trailing int is a fixed literal, not derived from flagsArg; no branch
                // forwards flagsArg to the screen it calls.
                PlayerComponentsKt.TopBarWithTabs(themeViewModel, clickCallback, viewModelComposer, 8);
                return Unit.INSTANCE;
            // Index 1 starts the link shape shared by indices 1 through 8. Each reads the Context,
            // remembers a navigation callback keyed on the controller, remembers a Function1 keyed
            // on the animated scope, then calls FuturesKt.LinkScreen.
            case 1:
                AnimatedContentScope composableScope2 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope2, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl = (Composer) composerArg;
                // consume reads the Context provided at this point of the composition, so a screen
                // hosted under a different Context provider sees that one.
                Context context = (Context) composerImpl.consume(composeLocalKey);
                composerImpl.startReplaceGroup(-1624641792);
                NavHostController navHostController2 = this.navController;
                boolean changed2 = composerImpl.changed(navHostController2);
                Object remembered2 = composerImpl.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed2 || remembered2 == empty2) {
                    // Each link branch passes its own integer to NavigationAction; here it is 8.
                    remembered2 = new NavigationAction(navHostController2, 8);
                    composerImpl.updateRememberedValue(remembered2);
                }
                Function0 clickCallback2 = (Function0) remembered2;
                composerImpl.endReplaceGroup();
                // A second, separate group keyed on the animated scope rather than the controller,
                // so a new scope rebuilds only the ExceptionLogger and leaves the navigation
                // callback in place.
                composerImpl.startReplaceGroup(-1624637562);
                boolean changed3 = composerImpl.changed(composableScope2);
                Object remembered3 = composerImpl.rememberedValue();
                if (changed3 || remembered3 == empty2) {
                    // Built from the scope and the integer 0, then used as LinkScreen's Function1
                    // argument; the cast below relies on ExceptionLogger implementing Function1.
                    remembered3 = new ExceptionLogger(composableScope2, 0);
                    composerImpl.updateRememberedValue(remembered3);
                }
                Function1 function1 = (Function1) remembered3;
                composerImpl.endReplaceGroup();
                // LinkScreen gets the Context, a literal target string and both remembered
                // callbacks; the target is fixed here, so changing it means editing this call.
                FuturesKt.LinkScreen(context, "https://help.service.example/", clickCallback2, function1, composerImpl, 48);
                return Unit.INSTANCE;
            // Index 2 follows the same view-model lookup as index 0, but for CreditsViewModel,
            // with a remembered NavigationAction built with 14.
            case 2:
                AnimatedContentScope composableScope3 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                Hashing.checkArguments((Number) flagsArg, composableScope3, "$this$composable", navBackStackEntry2, "it");
                Composer viewModelComposer2 = composer2;
                viewModelComposer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.getCurrent(viewModelComposer2);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                viewModelKey = MediaSurface.resolveKey(owner2, viewModelComposer2);
                viewModelComposer2.startReplaceableGroup(1729797275);
                CreationExtras creationExtras2 = owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel2 = SystemThemeUtils.resolveViewModel(CreditsViewModel.class, owner2, viewModelKey, creationExtras2, viewModelComposer2);
                viewModelComposer2.endReplaceableGroup();
                viewModelComposer2.endReplaceableGroup();
                CreditsViewModel creditsViewModel = (CreditsViewModel) viewModel2;
                viewModelComposer2.startReplaceGroup(1693037159);
                NavHostController navHostController3 = this.navController;
                boolean changed4 = viewModelComposer2.changed(navHostController3);
                Object remembered4 = viewModelComposer2.rememberedValue();
                Object empty3 = Composer.Companion.getEmpty();
                // Same remember rule as index 0: the callback is rebuilt only on first composition
                // or when the controller changes.
                if (changed4 || remembered4 == empty3) {
                    remembered4 = new NavigationAction(navHostController3, 14);
                    viewModelComposer2.updateRememberedValue(remembered4);
                }
                Function0 clickCallback3 = (Function0) remembered4;
                viewModelComposer2.endReplaceGroup();
                // SectionContent takes two trailing ints, while the other screen composables
                // called here take one.
                ParcelAndComposeUtils.SectionContent(creditsViewModel, clickCallback3, viewModelComposer2, 8, 0);
                return Unit.INSTANCE;
            // Index 3 is the link shape with NavigationAction built with 15 and ExceptionLogger
            // with 1.
            case 3:
                AnimatedContentScope composableScope4 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope4, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl2 = (Composer) composerArg;
                Context context2 = (Context) composerImpl2.consume(composeLocalKey);
                composerImpl2.startReplaceGroup(1693048999);
                NavHostController navHostController4 = this.navController;
                boolean changed5 = composerImpl2.changed(navHostController4);
                Object remembered5 = composerImpl2.rememberedValue();
                Object empty4 = Composer.Companion.getEmpty();
                if (changed5 || remembered5 == empty4) {
                    remembered5 = new NavigationAction(navHostController4, 15);
                    composerImpl2.updateRememberedValue(remembered5);
                }
                Function0 clickCallback4 = (Function0) remembered5;
                composerImpl2.endReplaceGroup();
                composerImpl2.startReplaceGroup(1693052814);
                // For example, if the destination is shown again with a new AnimatedContentScope
                // but the same controller, changed5 is false and changed6 is true.
                // NavigationAction(navController, 15) is then reused, while a fresh
                // ExceptionLogger(scope, 1) replaces the old one.
                boolean changed6 = composerImpl2.changed(composableScope4);
                Object remembered6 = composerImpl2.rememberedValue();
                if (changed6 || remembered6 == empty4) {
                    remembered6 = new ExceptionLogger(composableScope4, 1);
                    composerImpl2.updateRememberedValue(remembered6);
                }
                Function1 function12 = (Function1) remembered6;
                composerImpl2.endReplaceGroup();
                // Same call shape as index 1, with a different target string.
                FuturesKt.LinkScreen(context2, "https://service.example/terms", clickCallback4, function12, composerImpl2, 48);
                return Unit.INSTANCE;
            // Index 4 is the link shape with NavigationAction built with 16 and ExceptionLogger
            // with 2.
            case 4:
                AnimatedContentScope composableScope5 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope5, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl3 = (Composer) composerArg;
                Context context3 = (Context) composerImpl3.consume(composeLocalKey);
                composerImpl3.startReplaceGroup(1693065191);
                NavHostController navHostController5 = this.navController;
                boolean changed7 = composerImpl3.changed(navHostController5);
                Object remembered7 = composerImpl3.rememberedValue();
                Object empty5 = Composer.Companion.getEmpty();
                if (changed7 || remembered7 == empty5) {
                    remembered7 = new NavigationAction(navHostController5, 16);
                    composerImpl3.updateRememberedValue(remembered7);
                }
                Function0 clickCallback5 = (Function0) remembered7;
                composerImpl3.endReplaceGroup();
                composerImpl3.startReplaceGroup(1693069006);
                boolean changed8 = composerImpl3.changed(composableScope5);
                Object remembered8 = composerImpl3.rememberedValue();
                if (changed8 || remembered8 == empty5) {
                    remembered8 = new ExceptionLogger(composableScope5, 2);
                    composerImpl3.updateRememberedValue(remembered8);
                }
                Function1 function13 = (Function1) remembered8;
                composerImpl3.endReplaceGroup();
                FuturesKt.LinkScreen(context3, "https://service.example/privacy", clickCallback5, function13, composerImpl3, 48);
                return Unit.INSTANCE;
            // Index 5 is the link shape with NavigationAction built with 17 and ExceptionLogger
            // with 3; its target uses the mailto scheme rather than a web address.
            case 5:
                AnimatedContentScope composableScope6 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope6, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl4 = (Composer) composerArg;
                Context context4 = (Context) composerImpl4.consume(composeLocalKey);
                composerImpl4.startReplaceGroup(1693081223);
                NavHostController navHostController6 = this.navController;
                boolean changed9 = composerImpl4.changed(navHostController6);
                Object remembered9 = composerImpl4.rememberedValue();
                Object empty6 = Composer.Companion.getEmpty();
                if (changed9 || remembered9 == empty6) {
                    remembered9 = new NavigationAction(navHostController6, 17);
                    composerImpl4.updateRememberedValue(remembered9);
                }
                Function0 clickCallback6 = (Function0) remembered9;
                composerImpl4.endReplaceGroup();
                composerImpl4.startReplaceGroup(1693085049);
                boolean changed10 = composerImpl4.changed(composableScope6);
                Object remembered10 = composerImpl4.rememberedValue();
                if (changed10 || remembered10 == empty6) {
                    remembered10 = new ExceptionLogger(composableScope6, 3);
                    composerImpl4.updateRememberedValue(remembered10);
                }
                Function1 function14 = (Function1) remembered10;
                composerImpl4.endReplaceGroup();
                // LinkScreen receives the mail target the same way as the web targets; this branch
                // passes no separate flag to tell them apart.
                FuturesKt.LinkScreen(context4, "mailto:support@service.example", clickCallback6, function14, composerImpl4, 48);
                return Unit.INSTANCE;
            // Index 6 is the link shape with NavigationAction built with 18 and ExceptionLogger
            // with 4.
            case 6:
                AnimatedContentScope composableScope7 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope7, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl5 = (Composer) composerArg;
                Context context5 = (Context) composerImpl5.consume(composeLocalKey);
                composerImpl5.startReplaceGroup(1693097671);
                NavHostController navHostController7 = this.navController;
                boolean changed11 = composerImpl5.changed(navHostController7);
                Object remembered11 = composerImpl5.rememberedValue();
                Object empty7 = Composer.Companion.getEmpty();
                if (changed11 || remembered11 == empty7) {
                    remembered11 = new NavigationAction(navHostController7, 18);
                    composerImpl5.updateRememberedValue(remembered11);
                }
                Function0 clickCallback7 = (Function0) remembered11;
                composerImpl5.endReplaceGroup();
                composerImpl5.startReplaceGroup(1693101497);
                boolean changed12 = composerImpl5.changed(composableScope7);
                Object remembered12 = composerImpl5.rememberedValue();
                if (changed12 || remembered12 == empty7) {
                    remembered12 = new ExceptionLogger(composableScope7, 4);
                    composerImpl5.updateRememberedValue(remembered12);
                }
                Function1 function15 = (Function1) remembered12;
                composerImpl5.endReplaceGroup();
                FuturesKt.LinkScreen(context5, "https://service.example/account", clickCallback7, function15, composerImpl5, 48);
                return Unit.INSTANCE;
            // Index 7 is the link shape with NavigationAction built with 27 and ExceptionLogger
            // with 6. Its target string equals that of index 3, so these two destinations differ
            // only in the integers given to their callbacks.
            case 7:
                AnimatedContentScope composableScope8 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope8, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl6 = (Composer) composerArg;
                Context context6 = (Context) composerImpl6.consume(composeLocalKey);
                composerImpl6.startReplaceGroup(426262082);
                NavHostController navHostController8 = this.navController;
                boolean changed13 = composerImpl6.changed(navHostController8);
                Object remembered13 = composerImpl6.rememberedValue();
                Object empty8 = Composer.Companion.getEmpty();
                if (changed13 || remembered13 == empty8) {
                    remembered13 = new NavigationAction(navHostController8, 27);
                    composerImpl6.updateRememberedValue(remembered13);
                }
                Function0 clickCallback8 = (Function0) remembered13;
                composerImpl6.endReplaceGroup();
                composerImpl6.startReplaceGroup(426265897);
                boolean changed14 = composerImpl6.changed(composableScope8);
                Object remembered14 = composerImpl6.rememberedValue();
                if (changed14 || remembered14 == empty8) {
                    remembered14 = new ExceptionLogger(composableScope8, 6);
                    composerImpl6.updateRememberedValue(remembered14);
                }
                Function1 function16 = (Function1) remembered14;
                composerImpl6.endReplaceGroup();
                FuturesKt.LinkScreen(context6, "https://service.example/terms", clickCallback8, function16, composerImpl6, 48);
                return Unit.INSTANCE;
            // Index 8 is the link shape with NavigationAction built with 28 and ExceptionLogger
            // with 7. Its target string equals that of index 4.
            case 8:
                AnimatedContentScope composableScope9 = (AnimatedContentScope) scopeArg;
                Hashing.checkArguments((Number) flagsArg, composableScope9, "$this$composable", (NavBackStackEntry) entryArg, "it");
                Composer composerImpl7 = (Composer) composerArg;
                Context context7 = (Context) composerImpl7.consume(composeLocalKey);
                composerImpl7.startReplaceGroup(426278178);
                NavHostController navHostController9 = this.navController;
                boolean changed15 = composerImpl7.changed(navHostController9);
                Object remembered15 = composerImpl7.rememberedValue();
                Object empty9 = Composer.Companion.getEmpty();
                if (changed15 || remembered15 == empty9) {
                    remembered15 = new NavigationAction(navHostController9, 28);
                    composerImpl7.updateRememberedValue(remembered15);
                }
                Function0 clickCallback9 = (Function0) remembered15;
                composerImpl7.endReplaceGroup();
                composerImpl7.startReplaceGroup(426281993);
                boolean changed16 = composerImpl7.changed(composableScope9);
                Object remembered16 = composerImpl7.rememberedValue();
                if (changed16 || remembered16 == empty9) {
                    remembered16 = new ExceptionLogger(composableScope9, 7);
                    composerImpl7.updateRememberedValue(remembered16);
                }
                Function1 function17 = (Function1) remembered16;
                composerImpl7.endReplaceGroup();
                FuturesKt.LinkScreen(context7, "https://service.example/privacy", clickCallback9, function17, composerImpl7, 48);
                return Unit.INSTANCE;
            // Index 9 resolves an AnalyticsViewModel and remembers no callback; the controller
            // goes directly to TreeUtils.Companion.NavigationHost instead of being wrapped in a
            // Function0.
            case 9:
                AnimatedContentScope composableScope10 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) entryArg;
                Composer composer3 = (Composer) composerArg;
                Hashing.checkArguments((Number) flagsArg, composableScope10, "$this$composable", navBackStackEntry3, "it");
                Composer composerImpl8 = composer3;
                composerImpl8.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner3 = LocalViewModelStoreOwner.getCurrent(composerImpl8);
                if (owner3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                viewModelKey = MediaSurface.resolveKey(owner3, composerImpl8);
                composerImpl8.startReplaceableGroup(1729797275);
                CreationExtras creationExtras3 = owner3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner3).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                // AnalyticsViewModel has no import, so under Java name resolution it comes from
                // this package.
                ViewModel viewModel3 = SystemThemeUtils.resolveViewModel(AnalyticsViewModel.class, owner3, viewModelKey, creationExtras3, composerImpl8);
                composerImpl8.endReplaceableGroup();
                composerImpl8.endReplaceableGroup();
                // Unlike the other view-model branches, the result is cast inline at the call, so
                // a class mismatch throws here.
                TreeUtils.Companion.NavigationHost((AnalyticsViewModel) viewModel3, this.navController, composerImpl8, 0);
                return Unit.INSTANCE;
            // Index 10 resolves a ProfileViewModel and remembers a NavAction, a class separate
            // from NavigationAction, built with 1.
            case 10:
                AnimatedContentScope composableScope11 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) entryArg;
                Composer composer4 = (Composer) composerArg;
                Hashing.checkArguments((Number) flagsArg, composableScope11, "$this$composable", navBackStackEntry4, "it");
                Composer composerImpl9 = composer4;
                composerImpl9.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner4 = LocalViewModelStoreOwner.getCurrent(composerImpl9);
                if (owner4 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                viewModelKey = MediaSurface.resolveKey(owner4, composerImpl9);
                composerImpl9.startReplaceableGroup(1729797275);
                CreationExtras creationExtras4 = owner4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner4).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel4 = SystemThemeUtils.resolveViewModel(ProfileViewModel.class, owner4, viewModelKey, creationExtras4, composerImpl9);
                composerImpl9.endReplaceableGroup();
                composerImpl9.endReplaceableGroup();
                ProfileViewModel profileViewModel = (ProfileViewModel) viewModel4;
                composerImpl9.startReplaceGroup(1015692541);
                NavHostController navHostController10 = this.navController;
                boolean changed17 = composerImpl9.changed(navHostController10);
                Object remembered17 = composerImpl9.rememberedValue();
                Object empty10 = Composer.Companion.getEmpty();
                // Same rebuild rule as the NavigationAction branches: a new NavAction only on
                // first composition or after the controller changes.
                if (changed17 || remembered17 == empty10) {
                    remembered17 = new NavAction(navHostController10, 1);
                    composerImpl9.updateRememberedValue(remembered17);
                }
                Function0 clickCallback10 = (Function0) remembered17;
                composerImpl9.endReplaceGroup();
                // ProfileScreen sits on FuturesKt, the same holder as LinkScreen, and receives the
                // view model and the remembered NavAction.
                FuturesKt.ProfileScreen(profileViewModel, clickCallback10, composerImpl9, 0);
                return Unit.INSTANCE;
            // Reached for index 11 and above and for any negative index. It resolves a
            // BillingViewModel and remembers a NavAction built with 2.
            default:
                AnimatedContentScope composableScope12 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) entryArg;
                Composer composer5 = (Composer) composerArg;
                Hashing.checkArguments((Number) flagsArg, composableScope12, "$this$composable", navBackStackEntry5, "it");
                Composer composerImpl10 = composer5;
                composerImpl10.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner5 = LocalViewModelStoreOwner.getCurrent(composerImpl10);
                if (owner5 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                viewModelKey = MediaSurface.resolveKey(owner5, composerImpl10);
                composerImpl10.startReplaceableGroup(1729797275);
                CreationExtras creationExtras5 = owner5 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner5).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel5 = SystemThemeUtils.resolveViewModel(BillingViewModel.class, owner5, viewModelKey, creationExtras5, composerImpl10);
                composerImpl10.endReplaceableGroup();
                composerImpl10.endReplaceableGroup();
                BillingViewModel billingViewModel = (BillingViewModel) viewModel5;
                composerImpl10.startReplaceGroup(1015703421);
                NavHostController navHostController11 = this.navController;
                boolean changed18 = composerImpl10.changed(navHostController11);
                Object remembered18 = composerImpl10.rememberedValue();
                Object empty11 = Composer.Companion.getEmpty();
                if (changed18 || remembered18 == empty11) {
                    remembered18 = new NavAction(navHostController11, 2);
                    composerImpl10.updateRememberedValue(remembered18);
                }
                Function0 clickCallback11 = (Function0) remembered18;
                composerImpl10.endReplaceGroup();
                // BillingNavHost.Content gets the billing view model and the remembered NavAction;
                // as in every branch, flagsArg is not forwarded.
                BillingNavHost.Content(billingViewModel, clickCallback11, composerImpl10, 0);
                // Unit.INSTANCE fills Function4's Object return type; callers get nothing else
                // back from invoke.
                return Unit.INSTANCE;
        }
    }
}
