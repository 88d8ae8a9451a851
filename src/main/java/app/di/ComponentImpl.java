package app.di;

import component.ComponentMarker;

import inject.Memoizer;
import inject.Provider;

import scopes.RetainedEntry;
import scopes.RetainedScope;

/**
 * Retained-scope component tied to the app component.
 */
public final class ComponentImpl implements RetainedEntry, RetainedScope, ComponentMarker {
    public final ComponentImpl self = this;
    public final AppComponent appComponent;
    public final Provider helperProvider;

    public ComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Memoized so every request within this component gets the same helper.
        this.helperProvider = Memoizer.memoize(new HelperProvider());
    }
}
