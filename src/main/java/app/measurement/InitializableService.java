/*
 * Base for components of an AppMeasurementService, which counts each component created and each
 * one initialized. checkInitialized guards use before initialize has succeeded.
 */
package app.measurement;

public abstract class InitializableService extends BasePlayer {
    public boolean initialized;

    public InitializableService(AppMeasurementService service) {
        super(service);
        ((AppMeasurementService) holder).createdComponents++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A false result from doInitialize counts as success. A true result leaves initialized
        // false, so initialize may be called again.
        if (!doInitialize()) {
            ((AppMeasurementService) holder).initializedComponents.incrementAndGet();
            initialized = true;
        }
    }
}
