/*
 * Holds one flag's key, default and supplier, and resolves the value through a fallback chain. A
 * non-null override comes first, then the default when FlagConfig.instance is null. Next, when
 * v8.d_2.a() is true, it uses the value cached under the shared LOCK, or the default if that is
 * null. Otherwise it refreshes the cached value of every flag in FlagDefinitions.flags from that
 * flag's own supplier, then calls this flag's supplier once more for the result.
 */
package app.measurement;

import java.util.List;

public final class FlagValue {
    public static final Object LOCK = new Object();
    public final Object instanceLock = new Object();
    public volatile Object cachedValue = null;
    public final String key;
    public final Object defaultValue;
    public final ValueSupplier valueSupplier;

    public FlagValue(String key, Object defaultValue, ValueSupplier valueSupplier) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueSupplier = valueSupplier;
    }

    public final Object getValue(Object override) {
        synchronized (instanceLock) {}
        if (override != null) {
            return override;
        }
        if (FlagConfig.instance == null) {
            return defaultValue;
        }
        synchronized (FlagValue.LOCK) {
            if (v8.d_2.a()) {
                return this.cachedValue == null ? defaultValue : this.cachedValue;
            }
        }
        try {
            // A supplier that throws IllegalStateException caches null for its flag. A
            // SecurityException stops the refresh of the remaining flags without failing the call.
            for (FlagValue flag : (List<FlagValue>) FlagDefinitions.flags) {
                if (v8.d_2.a()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    ValueSupplier supplier = flag.valueSupplier;
                    if (supplier != null) {
                        value = supplier.get();
                    }
                } catch (IllegalStateException e) {}
                synchronized (FlagValue.LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException e) {}
        // The result comes from a fresh supplier call, not from the cache just filled. A null from
        // the supplier is returned as null, and only a missing supplier or one of the two caught
        // exceptions yields the default.
        ValueSupplier supplier = this.valueSupplier;
        if (supplier != null) {
            try {
                return supplier.get();
            } catch (SecurityException | IllegalStateException e) {}
        }
        return defaultValue;
    }
}
