package app.di;

import android.app.Application;

import app.state.FlagHolder;
import app.lifecycle.LifecycleEventSink;

import analytics.AnalyticsManager;

import callbacks.ComponentSupplier;

import com.braze.configuration.BrazeConfig;
import com.calvazo.android.app.SunoApp;

import component.ComponentOwner;

import experiments.StatsigManager;

import platform.PushNotificationManager;

import scopes.ComponentHolder;

/**
 * Base application that builds the component lazily through its holder and injects fields into the
 * concrete application class.
 */
public abstract class BaseApplication extends Application implements ComponentOwner {
    public boolean initialized = false;
    public final ComponentHolder componentHolder = new ComponentHolder(new ComponentSupplier(this, 15));

    @Override
    public final Object getComponent() {
        return componentHolder.get();
    }

    @Override
    public void onCreate() {
        // Guards against running the injection twice if onCreate is entered more than once.
        if (!initialized) {
            initialized = true;
            RefreshContinuation component = (RefreshContinuation) componentHolder.get();
            // Assumes this instance is the concrete app subclass. Any other subclass throws
            // ClassCastException here.
            SunoApp sunoApp = (SunoApp) this;
            AppComponent appComponent = (AppComponent) component;
            // Each provider index must match the type it is cast to, or the cast fails at startup.
            sunoApp.l10nManager = (FlagHolder) appComponent.provider0.get();
            sunoApp.appLifecycleManager = (LifecycleEventSink) appComponent.provider1.get();
            sunoApp.analyticsManager = (AnalyticsManager) appComponent.provider2.get();
            sunoApp.pushNotificationManager = (PushNotificationManager) appComponent.provider17.get();
            sunoApp.brazeConfig = (BrazeConfig) appComponent.provider18.get();
            sunoApp.statsigManager = (StatsigManager) appComponent.provider19.get();
        }
        // Fields are injected before the base onCreate runs, so they are already set by the time
        // it runs.
        super.onCreate();
    }
}
