/*
 * Supplies a flag's value on demand, and FlagValue calls it when refreshing and resolving flags.
 */
package app.measurement;

public interface ValueSupplier {
    Object get();
}
