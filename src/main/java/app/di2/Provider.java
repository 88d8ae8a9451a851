/*
 * Provider is a Lazy with no members of its own, and it is the type that DoubleCheck.of wraps.
 */
package app.di2;

import app.inject.Lazy;

public interface Provider extends Lazy {}
