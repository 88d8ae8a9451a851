/*
 * Runs one of three jobs on each execution, picked by the kind given at construction and applied
 * to a target of the matching type. Kind 0 records engagement through a ScreenEngagementTracker,
 * whose recordEngagement reschedules the runnable kept in its entries, and then stamps the library
 * UI state. Kind 1 starts an upload through an UploadTask. Any other kind sends at most one queued
 * trigger notification per run and always calls scheduleNext, even when the queue is empty.
 */
package app.measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.callbacks.ApiHelper;

public final class ServiceRunnable extends ServiceTask {
    public final int kind;
    public final Object target;

    public ServiceRunnable(Object target, AppServices services, int kind) {
        super(services);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                {
                    ScreenEngagementTracker tracker = (ScreenEngagementTracker) target;
                    ViewBinder binder = (ViewBinder) tracker.owner;
                    binder.initializeService();
                    AppMeasurementService service = (AppMeasurementService) binder.holder;
                    service.clock.getClass();
                    // The call is neither forced nor skipped, so a run less than 1000 ms after the
                    // last recording sends no event.
                    tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
                    LibraryUiState uiState = service.libraryUiState;
                    AppMeasurementService.checkTracker(uiState);
                    service.clock.getClass();
                    uiState.recordTimestamp(SystemClock.elapsedRealtime());
                    return;
                }
            case 1:
                {
                    UploadTask uploadTask = (UploadTask) target;
                    uploadTask.verifyThread();
                    ServiceLogger logger = ((AppMeasurementService) uploadTask.holder).logger;
                    AppMeasurementService.checkService(logger);
                    logger.verbose.log("Starting upload from DelayedRunnable");
                    uploadTask.scheduler.startUpload();
                    return;
                }
            default:
                {
                    TriggerTask triggerTask = (TriggerTask) target;
                    triggerTask.getEventDispatcher().initializeService();
                    // Only the first queued package name is handled per run. A null means the
                    // queue is empty, and no broadcast is sent.
                    String packageName = (String) triggerTask.pendingTriggers.pollFirst();
                    if (packageName != null) {
                        triggerTask.getClock().getClass();
                        triggerTask.lastTriggerTime = SystemClock.elapsedRealtime();
                        triggerTask.getAnalytics().verbose.logValue(packageName, "Sending trigger URI notification to app");
                        Intent intent = new Intent();
                        intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        intent.setPackage(packageName);
                        Context context = triggerTask.app.context;
                        // Below API 34 a plain broadcast is sent. From 34 on, options built from
                        // BroadcastOptions.makeBasic() go along as a bundle, and setPackage
                        // restricts the intent to that one app either way.
                        if (Build.VERSION.SDK_INT < 34) {
                            context.sendBroadcast(intent);
                        } else {
                            ApiHelper.sendBroadcast(context, intent, ApiHelper.prepareOptions(BroadcastOptions.makeBasic()).toBundle());
                        }
                    }
                    triggerTask.scheduleNext();
                    return;
                }
        }
    }
}
