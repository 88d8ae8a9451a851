package app.di2;

import app.inject.Lazy;

/** A {@link Lazy} implementation that memoizes the result returned from a delegate provider. */
public final class DoubleCheck implements Lazy {
    /**
     * Sentinel that lets a null result be cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider provider;
    public volatile Object instance;

    /**
     * Returns a {@link Lazy} that caches the value from the given provider. If {@code
     * provider} is already a {@link DoubleCheck}, returns it directly.
     */
    public static Lazy of(Provider provider) {
        // An existing DoubleCheck is returned as-is rather than wrapped twice.
        if ((Object) provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck delegate = new DoubleCheck();
        delegate.instance = UNINITIALIZED;
        delegate.provider = provider;
        return delegate;
    }

    @Override
    public final Object get() {
        // Once set, reads take no lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // provider.get() may re-enter get() and set instance. The same result is
                    // accepted; a different one throws.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The provider is dropped after caching and is never called again.
                    provider = null;
                }
            }
        }
        return result;
    }

}
