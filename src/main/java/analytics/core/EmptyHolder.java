/*
 * Final class with no fields, methods or declared constructor, so its instances carry no state.
 */
package analytics.core;

public final class EmptyHolder {
}
