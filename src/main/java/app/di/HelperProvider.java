package app.di;

import app.viewmodel.ViewModelHelper;

import javax.inject.Provider;

/**
 * Returns a new ViewModelHelper on every call. Sharing comes from memoizing this provider where it
 * is used.
 */
public final class HelperProvider implements Provider {
    @Override
    public final Object get() {
        return new ViewModelHelper();
    }
}
