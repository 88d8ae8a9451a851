/*
 * Serves the registry field as its Lifecycle. getLifecycle returns whatever is stored there, so it
 * returns null until registry is assigned.
 */
package app.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder implements LifecycleOwner {
    public OauthContinuation registry;

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
