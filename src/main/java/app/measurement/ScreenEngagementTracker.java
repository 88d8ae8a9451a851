/*
 * Serves several roles through four loosely typed fields whose meaning depends on the constructor
 * and caller. As a size-bounded cache, entries holds a LinkedHashMap and cachedTotal stores the
 * summed entry sizes, with -1 meaning stale. trimToSize evicts entries until the total fits and
 * reports each eviction through recordEntry. As an engagement timer, owner is a ViewBinder,
 * entries a ServiceRunnable, lastTimestamp the last recording and cachedTotal the last event time.
 * The W3.g_2 methods a, c and d reuse the same fields for positions and a pending value.
 */
package app.measurement;

import android.os.Bundle;

import app.callbacks.DispatchHolder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ScreenEngagementTracker implements W3.g_2 {
    public long lastTimestamp;
    public long cachedTotal;
    public Object entries;
    public Object owner;

    public ScreenEngagementTracker(long start, int length) {
        f3.b_2.g((x3.a_2) entries == null);
        lastTimestamp = start;
        // cachedTotal starts at start + length, so a start of 100 and a length of 20 give 120.
        cachedTotal = start + length;
    }

    public ScreenEngagementTracker(String key, byte[] data, long start, long end) {
        this.entries = key;
        this.owner = data;
        lastTimestamp = start;
        this.cachedTotal = end;
    }

    /**
     * Returns j unchanged when j2 is 0. Otherwise it returns j/4 plus three quarters of j2, with
     * each quarter truncated by integer division. j 100 and j2 40 give 25 + 30 = 55, and j2 10
     * gives 25 + 6 = 31.
     */
    public static final long encodedLength(ScreenEngagementTracker tracker, long j, long j2) {
        tracker.getClass();
        if (j2 == 0L) {
            return j;
        }
        long divisor = 4;
        long scaled = j2 / divisor * 3;
        return j / divisor + scaled;
    }

    @Override
    public long a(B3.l_2 extractorInput) {
        // Hands out a pending non-negative cachedTotal once, encoded as -(value + 2) so it stays
        // below -1. cachedTotal then becomes -1 and later calls return -1, so a pending 10 yields
        // -12 and then -1.
        long pending = this.cachedTotal;
        if (pending >= 0L) {
            this.cachedTotal = -1L;
            return -(pending + 2L);
        }
        return -1L;
    }

    @Override
    public B3.E_2 c() {
        f3.b_2.g(lastTimestamp != -1L);
        return new B3.v_2((B3.w_2) entries, lastTimestamp, 0);
    }

    @Override
    public void d(long position) {
        // owner must be a DispatchHolder whose secondary is a long array. The element at the index
        // from f3.y_2.d becomes cachedTotal.
        long[] positions = (long[]) ((DispatchHolder) owner).secondary;
        this.cachedTotal = positions[f3.y_2.d(positions, position, true)];
    }

    public void recordEntry(Object cacheKey, Object value, u5.d_2 newValue) {
        u5.a_2 key = (u5.a_2) cacheKey;
        u5.d_2 entry = (u5.d_2) value;
        ((e5.f_2) ((o3.f_2) owner).b).d(key, entry.a, entry.b, entry.c);
    }

    public long totalSizeBytes() {
        // -1 marks the total as stale, so it is rebuilt by summing sizeOf over every entry. An
        // empty map gives 0.
        if (cachedTotal == -1L) {
            long total = 0L;
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) entries).entrySet()) {
                total += sizeOf(entry.getKey(), entry.getValue());
            }
            cachedTotal = total;
        }
        return cachedTotal;
    }

    public long sizeOf(Object cacheKey, Object value) {
        try {
            long size = ((u5.d_2) value).c;
            if (size < 0L) {
                String message = "sizeOf(" + cacheKey + ", " + value + ") returned a negative value: " + size;
                throw new IllegalStateException(message.toString());
            }
            return size;
        } catch (Exception e) {
            cachedTotal = -1L;
            throw e;
        }
    }

    public void trimToSize(long maxSize) {
        while (totalSizeBytes() > maxSize) {
            LinkedHashMap map = (LinkedHashMap) this.entries;
            // An empty map still reporting a non-zero total cannot shrink further, so it throws
            // instead of looping forever. An empty map with a total of 0 simply returns.
            if (map.isEmpty()) {
                if (totalSizeBytes() != 0L) {
                    throw new IllegalStateException("sizeOf() is returning inconsistent values");
                }
                return;
            }
            // The entry picked by pb.u_2.T from the entry set is removed, its size is subtracted
            // from the total, and it is passed to recordEntry with a null new value.
            Map.Entry entry = (Map.Entry) pb.u_2.T((Iterable) map.entrySet());
            Object key = entry.getKey();
            Object value = entry.getValue();
            map.remove(key);
            cachedTotal = totalSizeBytes() - sizeOf(key, value);
            recordEntry(key, value, null);
        }
    }

    public boolean recordEngagement(long now, boolean force, boolean skipEvent) {
        ViewBinder binder = (ViewBinder) this.owner;
        binder.initializeService();
        binder.verifyInitialized();
        AppMeasurementService service = (AppMeasurementService) binder.holder;
        // When the service is enabled, wall-clock time goes to lastEngagementTime before the
        // elapsed-time check, so it is stored even when no event follows.
        if (service.isEnabled()) {
            PersistedState state = service.persistedState;
            AppMeasurementService.checkStore(state);
            service.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            state.lastEngagementTime.set(currentTimeMillis);
        }
        long elapsed = now - lastTimestamp;
        ServiceLogger logger = service.logger;
        // Unless forced, exposures under 1000 ms are only logged and return false, without moving
        // lastTimestamp or rescheduling. A lastTimestamp of 5000 and a now of 5600 give 600, which
        // is dropped.
        if (!force && elapsed < 1000L) {
            AppMeasurementService.checkService(logger);
            Long elapsedValue = elapsed;
            logger.verbose.logValue(elapsedValue, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // When an event will be sent, the reported time is measured from cachedTotal, the previous
        // event time, rather than from lastTimestamp, and cachedTotal moves to now.
        if (!skipEvent) {
            elapsed = now - this.cachedTotal;
            this.cachedTotal = now;
        }
        AppMeasurementService.checkService(logger);
        Long elapsedValue = elapsed;
        logger.verbose.logValue(elapsedValue, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean unrestricted = !service.settings.isRestricted();
        EventParams eventParams = service.eventParams;
        AppMeasurementService.checkModule(eventParams);
        BundleUtils.mergeInto(eventParams.resolve(unrestricted), bundle, true);
        if (!skipEvent) {
            EventReporter reporter = service.eventReporter;
            AppMeasurementService.checkModule(reporter);
            reporter.logEvent("auto", "_e", bundle);
        }
        // After a recording, the ServiceRunnable in entries is cancelled and rescheduled with the
        // engagementInterval flag, so the next timed recording counts from now.
        lastTimestamp = now;
        ServiceTask task = (ServiceRunnable) this.entries;
        task.cancel();
        task.schedule((Long) FlagDefinitions.engagementInterval.getValue(null));
        return true;
    }

    public ScreenEngagementTracker() {}
}
