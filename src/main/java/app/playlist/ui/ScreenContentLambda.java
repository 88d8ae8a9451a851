/*
 * One class standing in for six composable content lambdas. Each constructor stores five captured
 * values in the shared Object fields and sets kind to its own constant from 0 to 5. invoke
 * switches on kind, casts the fields back and calls the matching composable with the Composer
 * passed as its first argument: kind 0 draws SearchScreen, 1 LoginScreen, 2
 * UiUtils.TopBarWithActions, 3 w1_2.a, 4 CreateModeScreen and 5 HomeScreen. The second invoke
 * argument is never read, and every case returns Unit.
 */
package app.playlist.ui;

import app.functions.ClickCallback;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import app.runtime.Composer;
import app.runtime.FlowCoroutineUtils;
import app.modifier.Modifier;
import app.modifier.ModifierChain;
import app.composable.ComposableLambda;
import app.color.ColorValue;
import app.lang.Unit;
import androidx.navigation.NavHostController;
import app.home.HomeViewModel;
import app.main.ThemeDefaults;
import app.onboarding.forms.AppUtils;
import app.settings.MediaSurface;
import app.ui.components.UiUtils;
import app.ui.create.CreateViewModel;
import com.google.android.gms.internal.measurement.w1_2;
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel;
import login.LoginScreenKt;
import app.search.SearchScreenKt;

public final class ScreenContentLambda implements SuspendFunction2 {
    /**
     * Set by whichever constructor ran; the kind parameter each constructor takes is not read, and
     * invoke's default branch serves kind 5.
     */
    public final int kind;
    /**
     * Field names do not describe the same role across kinds, because each constructor chooses
     * which argument goes into which field. For kind 3, content holds a ColorValue and onDismiss a
     * String, so each field's type depends on kind.
     */
    public final Object context;
    public final Object onAction;
    public final Object content;
    public final Object uiState;
    public final Object onDismiss;
    
    /**
     * If you change which field a constructor fills, change the invoke case for its kind to match,
     * because the casts there assume this layout.
     */
    public ScreenContentLambda(SearchViewModel context, Function1 onAction, Function1 content, Function1 uiState, ClickCallback onDismiss, int kind) {
        this.kind = 0;
        this.context = context;
        this.onAction = onAction;
        this.content = content;
        this.uiState = uiState;
        this.onDismiss = onDismiss;
    }
    public ScreenContentLambda(LoginScreenViewModel context, SuspendFunction2 content, Function1 onAction, ClickCallback onDismiss, ClickCallback uiState, int kind) {
        this.kind = 1;
        this.context = context;
        this.content = content;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
    }
    public ScreenContentLambda(Modifier context, String onAction, ClickCallback onDismiss, String content, ClickCallback uiState, int kind) {
        this.kind = 2;
        ComposableLambda defaultLocal = ThemeDefaults.defaultLocal;
        this.context = context;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.content = content;
        this.uiState = uiState;
    }
    public ScreenContentLambda(ModifierChain context, ColorValue content, String uiState, String onDismiss, Function1 onAction, int kind) {
        this.kind = 3;
        this.context = context;
        this.content = content;
        this.uiState = uiState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }
    public ScreenContentLambda(CreateViewModel context, ClickCallback onDismiss, ClickCallback onAction, ClickCallback content, String uiState, int kind) {
        this.kind = 4;
        this.context = context;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.content = content;
        this.uiState = uiState;
    }

    public ScreenContentLambda(HomeViewModel context, NavHostController content, ClickCallback onDismiss, ClickCallback uiState, Function1 onAction, int kind) {
        this.kind = 5;
        this.context = context;
        this.content = content;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        final int i = kind;
        final Unit unit = Unit.INSTANCE;

        final Object p0 = this.context;
        final Object p1 = this.onAction;
        final Object p2 = this.content;
        final Object p3 = this.uiState;
        final Object p4 = this.onDismiss;
        
        // Each case passes the fields in its own constructor's parameter order. For kind 5, that
        // is the view model, the NavHostController from content, then onDismiss, uiState and
        // onAction.
        switch (i) {
            case 0: {
                Composer composer = (Composer) o;
                // Each case passes its own changed-flags value through updateChangedFlags as the
                // composable's last argument; the constants differ per screen and belong with
                // their case.
                int n = FlowCoroutineUtils.updateChangedFlags(0x1);
                Function1 p3r = (Function1) p3;
                ClickCallback p4r = (ClickCallback) p4;
                SearchScreenKt.SearchScreen((SearchViewModel) p0, (Function1) p1, (Function1) p2, p3r, p4r, composer, n);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                int n = FlowCoroutineUtils.updateChangedFlags(0x1);
                ClickCallback p4r = (ClickCallback) p4;
                ClickCallback p3r = (ClickCallback) p3;
                // The SuspendFunction2 held in content goes second, ahead of onAction, as the
                // login constructor declares.
                LoginScreenKt.LoginScreen((LoginScreenViewModel) p0, (SuspendFunction2) p2, (Function1) p1, p4r, p3r, composer, n);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) o;
                int n = FlowCoroutineUtils.updateChangedFlags(0x30001);
                ComposableLambda defaultLocal = ThemeDefaults.defaultLocal;
                // Two strings and two callbacks alternate here, so swapping fields would still
                // pass the casts only if the types line up; keep the constructor order.
                UiUtils.TopBarWithActions((Modifier) p0, (String) p1, (ClickCallback) p4, (String) p2, (ClickCallback) p3, composer, n);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) o;
                int n = FlowCoroutineUtils.updateChangedFlags(0x187);
                ColorValue p2r = (ColorValue) p2;
                String p3r = (String) p3;
                String p4r = (String) p4;
                Function1 p5 = (Function1) p1;
                // The ColorValue from content comes before the two strings held in uiState and
                // onDismiss, with the Function1 from onAction last.
                w1_2.a((ModifierChain) p0, p2r, p3r, p4r, p5, composer, n);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) o;
                int n = FlowCoroutineUtils.updateChangedFlags(0x1);
                ClickCallback p2r = (ClickCallback) p2;
                String p3r = (String) p3;
                // The String held in uiState goes last, after the three callbacks from onDismiss,
                // onAction and content.
                AppUtils.CreateModeScreen((CreateViewModel) p0, (ClickCallback) p4, (ClickCallback) p1, p2r, p3r, composer, n);
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int n = FlowCoroutineUtils.updateChangedFlags(0x1);
                ClickCallback p3r = (ClickCallback) p3;
                Function1 p5 = (Function1) p1;
                MediaSurface.HomeScreen((HomeViewModel) p0, (NavHostController) p2, (ClickCallback) p4, p3r, p5, composer, n);
                return unit;
            }
        }
    }
}
