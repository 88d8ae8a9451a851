/*
 * Abstract analytics error type with no members; it extends Throwable directly, so a catch
 * (Exception) block never catches it.
 */
package analytics.core;

public abstract class AnalyticsException extends Throwable {
}
