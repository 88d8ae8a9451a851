/*
 * Application base that, on its first onCreate, pulls six app-wide objects from the application
 * component, stores them on the App instance, and then passes on to Application.onCreate.
 */
package app.di;

import android.app.Application;

import app.state.FlagHolder;
import app.lifecycle.LifecycleEventSink;

import analytics.AnalyticsManager;

import callbacks.ComponentSupplier;

import com.braze.configuration.BrazeConfig;
import com.calvazo.android.app.App;

import dagger.hilt.internal.GeneratedComponentManager;

import statsig.StatsigManager;

import push.PushNotificationManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards the copy in onCreate so it runs at most once per instance, even if onCreate is called
     * again.
     */
    public boolean initialized = false;
    /**
     * The manager creates the component from the supplier on the first request and returns that
     * same component afterwards.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier(this, 15));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // The casts assume the component is an AppComponent. The get() calls, and any objects
            // they build, run in the order of these lines.
            RefreshContinuation component = (RefreshContinuation) componentHolder.generatedComponent();
            App sunoApp = (App) this;
            AppComponent appComponent = (AppComponent) component;
            sunoApp.l10nManager = (FlagHolder) appComponent.flagHolder.get();
            sunoApp.appLifecycleManager = (LifecycleEventSink) appComponent.lifecycleEventSink.get();
            sunoApp.analyticsManager = (AnalyticsManager) appComponent.analyticsManager.get();
            sunoApp.pushNotificationManager = (PushNotificationManager) appComponent.pushNotificationManager.get();
            sunoApp.brazeConfig = (BrazeConfig) appComponent.provider18.get();
            sunoApp.statsigManager = (StatsigManager) appComponent.statsigManager.get();
        }
        // Runs on every call, including a repeat call where the guard skips the copy.
        super.onCreate();
    }
}
