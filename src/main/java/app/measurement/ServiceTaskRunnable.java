/*
 * Forwards itself to the dispatcher of the AppMeasurementService reached through the source's
 * primary ViewBinder. It does this by enqueuing a QueuedTask built from this runnable and 3, so
 * its work runs from that dispatcher's queue.
 */
package app.measurement;

import app.callbacks.DispatchHolder;

public final class ServiceTaskRunnable implements Runnable {
    public final DispatchHolder source;
    public final long firstTimestamp;
    public final long secondTimestamp;

    public ServiceTaskRunnable(DispatchHolder source, long firstTimestamp, long secondTimestamp) {
        this.source = source;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }

    @Override
    public final void run() {
        TaskDispatcher dispatcher = ((AppMeasurementService) ((ViewBinder) source.primary).holder).dispatcher;
        AppMeasurementService.checkService(dispatcher);
        dispatcher.enqueue(new QueuedTask(this, 3));
    }
}
