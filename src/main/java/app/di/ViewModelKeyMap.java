package app.di;

import collect.ImmutableMap;
import collect.SessionState;

import builders.MapBuilder;

import app.viewmodel.MviReducer;
import app.viewmodel.ViewModelEntry;

import component.ComponentMarker;

import entrypoints.InitContinuation;

import inject.KeyMap;

/**
 * Supplies the set of view model keys known to this component, each mapped to TRUE.
 */
public final class ViewModelKeyMap implements InitContinuation, ViewModelEntry, MviReducer, ComponentMarker {
    public final AppComponent appComponent;
    public final ComponentImpl subComponent;

    public ViewModelKeyMap(AppComponent appComponent, ComponentImpl subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    public final KeyMap viewModelKeys() {
        // The expected size of 44 matches the number of put calls below. Keep both in step when
        // keys are added or removed.
        SessionState.checkExpectedSize(44, "expectedSize");
        MapBuilder builder = new MapBuilder(44, 3);
        Boolean booleanTrue = Boolean.TRUE;
        // Keys are matched as exact strings. If a listed class is renamed or moved without
        // updating its string here, lookup for that view model fails.
        builder.put("na.m", booleanTrue);
        builder.put("xa.q", booleanTrue);
        builder.put("Ea.d", booleanTrue);
        builder.put("Fa.C", booleanTrue);
        builder.put("Ga.j", booleanTrue);
        builder.put("oa.B", booleanTrue);
        builder.put("pa.g", booleanTrue);
        builder.put("sa.k", booleanTrue);
        builder.put("ta.v", booleanTrue);
        builder.put("ra.g", booleanTrue);
        builder.put("ra.k", booleanTrue);
        builder.put("ua.O", booleanTrue);
        builder.put("Ba.w", booleanTrue);
        builder.put("va.o", booleanTrue);
        builder.put("Ja.F", booleanTrue);
        builder.put("wa.O", booleanTrue);
        builder.put("Ma.k", booleanTrue);
        builder.put("ya.G", booleanTrue);
        builder.put("za.s", booleanTrue);
        builder.put("Za.D", booleanTrue);
        builder.put("ab.h", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.input.f", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.login.c", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.validate.e", booleanTrue);
        builder.put("h9.e", booleanTrue);
        builder.put("La.r0", booleanTrue);
        builder.put("Na.c", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.d", booleanTrue);
        builder.put("Ma.y", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.username_handle.e", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.whats_your_name.e", booleanTrue);
        builder.put("Wa.w", booleanTrue);
        builder.put("Va.M", booleanTrue);
        builder.put("Aa.m", booleanTrue);
        builder.put("Aa.W", booleanTrue);
        builder.put("Xa.d", booleanTrue);
        builder.put("Ya.G", booleanTrue);
        builder.put("Da.e", booleanTrue);
        builder.put("Ca.j", booleanTrue);
        builder.put("Ha.D", booleanTrue);
        builder.put("Ia.g", booleanTrue);
        builder.put("qa.X", booleanTrue);
        builder.put("bb.p", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.welcome.d", booleanTrue);
        // The built map is immutable, so callers cannot add keys after this point.
        ImmutableMap result = builder.build();
        return new KeyMap(result);
    }
}
