package wiring;

import app.di.AppComponent;
import app.di.ServiceFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Makes the app component's provider for one singleton id: built once, on first get(). */
public final class Hashing {
    public static Provider createProvider(AppComponent component, int providerId) {
        // DoubleCheck caches the first instance, so each returned provider yields one object,
        // however often get() is called.
        return DoubleCheck.provider(new ServiceFactory(component, providerId));
    }
}
