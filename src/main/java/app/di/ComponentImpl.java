package app.di;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained-scope component tied to the app component.
 */
public final class ComponentImpl implements ActivityRetainedComponent, GeneratedComponent {
    public final ComponentImpl self = this;
    public final AppComponent appComponent;
    public final Provider helperProvider;

    public ComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Memoized so every request within this component gets the same helper.
        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }
}
