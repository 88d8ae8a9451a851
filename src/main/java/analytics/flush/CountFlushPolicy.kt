/*
 * Counts the events passed to updateState and asks for a flush once the count reaches maxEvents;
 * reset sets the count back to zero, while start and stop do nothing.
 */
package analytics.flush

import analytics.core.AnalyticsClient
import com.segment.analytics.kotlin.core.BaseEvent

public class CountFlushPolicy : FlushPolicy {
  var maxEvents = 0
  var eventCount = 0

  override fun start(analytics: AnalyticsClient) {
  }

  override fun shouldFlush(): Boolean {
    // With maxEvents left at its default of 0, this returns true even before any event has been
    // counted.
    return eventCount >= maxEvents
  }

  override fun updateState(event: BaseEvent) {
    eventCount += 1
  }

  override fun reset() {
    eventCount = 0
  }

  override fun stop() {
  }
}
