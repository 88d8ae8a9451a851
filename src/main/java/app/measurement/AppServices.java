/*
 * Gives components one way to reach the task executor, logger, Android context, clock and event
 * dispatcher.
 */
package app.measurement;

import android.content.Context;

public interface AppServices {
    v8.d_2 getTaskExecutor();

    ServiceLogger getAnalytics();

    Context getAppContext();

    h7.a_2 getClock();

    TaskDispatcher getEventDispatcher();
}
