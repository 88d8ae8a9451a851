/*
 * Startup runs in a fixed order: Firebase before super.onCreate, the injected managers after it,
 * then the store and messaging SDKs. Then two jobs start on a process-wide scope. One forwards
 * every process lifecycle event with the analytics manager to AppLifecycleCoroutine. The other
 * sets up the anonymous analytics id on the IO dispatcher.
 */
package com.calvazo.android.app

import analytics.AnalyticsManager
import analytics.AnalyticsManager2
import analytics.AppLifecycleCoroutine
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import app.di.BaseApplication
import app.lifecycle.AppLifecycleTracker
import app.lifecycle.LifecycleEventSink
import app.prefs.AnalyticsIdManager
import app.prefs.AnonymousIdInitializer
import app.state.FlagHolder
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import push.PushNotificationManager
import statsig.StatsigManager

/**
 * The application: BaseApplication sets the singletons below from the app component, then this
 * starts the SDKs and the app-wide observers.
 */
open class App : BaseApplication() {
    @JvmField var l10nManager: FlagHolder? = null
    @JvmField var appLifecycleManager: LifecycleEventSink? = null
    @JvmField var analyticsManager: AnalyticsManager? = null
    @JvmField var pushNotificationManager: PushNotificationManager? = null
    @JvmField var brazeConfig: BrazeConfig? = null
    @JvmField var statsigManager: StatsigManager? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the other; the scope is never cancelled
     * and lives as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // The manager fields start null, so these !! reads need super.onCreate to have set them,
        // or onCreate throws.
        statsigManager!!.initialize(this)
        pushNotificationManager!!.initialize(this)
        Braze.configure(this, brazeConfig)
        // The store's plans and purchases (the paywall and credits read Purchases.sharedInstance); the key is a placeholder.
        Purchases.configure(PurchasesConfiguration.Builder(this, "goog_placeholder").build())
        // Registered in Application.onCreate, so the listener sees every activity from the first
        // one on.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        // The cast fails if the field is null or holds another LifecycleEventSink; it is needed to
        // reach observer and lifecycleEvents.
        val tracker = appLifecycleManager as AppLifecycleTracker
        ProcessLifecycleOwner.get().lifecycle.addObserver(tracker.observer)
        scope.launch {
            tracker.lifecycleEvents.collect { AppLifecycleCoroutine(it, analyticsManager as AnalyticsManager2) }
        }
        val analyticsIdManager = (generatedComponent() as AppComponent).analyticsIdManagerProvider.get() as AnalyticsIdManager
        // Runs off the main thread and concurrently with the rest of startup.
        scope.launch(Dispatchers.IO) { AnonymousIdInitializer(analyticsIdManager).initialize() }
    }
}
