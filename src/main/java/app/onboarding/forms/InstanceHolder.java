/*
 * Keeps one API client for the process, created lazily on the first request.
 */
package app.onboarding.forms;

import api.ApiClient;

import android.content.Context;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE;

    public ApiClient client;

    // Lazily creates the shared client on first use.
    public static ApiClient getClient(Context context) {
        // Locking on INSTANCE means concurrent first calls create only one client. Later calls
        // return that client and ignore their context.
        InstanceHolder holder = INSTANCE;
        ApiClient result;
        synchronized (holder) {
            if (holder.client == null) {
                // The application context is preferred so the client does not hold on to a
                // shorter-lived context such as an activity. When getApplicationContext returns
                // null, it falls back to the given context.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.client = new ApiClient(appContext, (byte) 0);
            }
            result = holder.client;
        }
        return result;
    }

    static {
        InstanceHolder holder = new InstanceHolder();
        holder.client = null;
        INSTANCE = holder;
    }
}
