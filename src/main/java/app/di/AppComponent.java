/*
 * Holds the application-wide object graph. The constructor keeps the module objects and the
 * context holder, then builds one provider per binding, each tied back to this component and an
 * index. Callers read objects by calling get() on those provider fields, as BaseApplication does
 * at start-up and as ViewModelKeyMap does when it fills the main activity. The two builder methods
 * make the child components for the playback service and for activity-retained scope. Each child
 * keeps a reference to this instance, so it reaches the same shared providers.
 */
package app.di;

import com.calvazo.android.common_networking.di.NetworkingServicesModule;

import dagger.hilt.internal.GeneratedComponent;

import wiring.Hashing;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Application-scope dependency graph. Each provider field is built with an integer index that
 * selects which binding it produces (see ServiceFactory), and is named as its readers read it.
 */
public final class AppComponent implements RefreshContinuation, SingletonComponent, GeneratedComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Module objects are only stored here. The constructor takes them in a different order from
     * this field list, so a caller must follow the constructor's parameter order, not the
     * declaration order.
     */
    public final Object authModule;
    public final ContextHolder contextHolder;
    public final NetworkingServicesModule apiModule;
    public final Object networkModule;
    public final Object analyticsModule;
    public final Object captchaModule;
    public final Object databaseModule;
    public final Object dataStoreModule;
    public final Object flagModule;
    public final Object notificationsModule;
    public final Object playerModule;
    public final Object pushModule;
    /**
     * Refers back to this instance and is assigned before any provider is built, so a provider
     * created with this component already finds it set.
     */
    public final AppComponent self;
    /**
     * Each provider field is final and set once in the constructor. BaseApplication.onCreate reads
     * the ones built with indices 0, 1, 2, 17, 18 and 19 and casts each result, so changing what
     * those indices build changes the types its casts expect.
     */
    public final Provider flagHolder;
    public final Provider lifecycleEventSink;
    public final Provider analyticsClientProvider;
    public final Provider jsonProvider;
    public final Provider converterFactoryProvider;
    public final Provider flowCallAdapterFactoryProvider;
    public final Provider analyticsIdManagerProvider;
    public final Provider apiMetadataHeaderInterceptorProvider;
    public final Provider sunoAuthHeaderInterceptorProvider;
    public final Provider jsonPrettyPrinterInterceptorProvider;
    public final Provider errorDialogManager;
    public final Provider networkConnectivityInterceptorProvider;
    public final Provider okHttpClientProvider;
    public final Provider retrofitProvider;
    public final Provider sessionConfigService;
    public final Provider sessionConfigRepository;
    public final Provider analyticsManager;
    public final Provider pushNotificationManager;
    /**
     * BaseApplication.onCreate casts this provider's result to the config type it stores on the
     * app.
     */
    public final Provider provider18;
    public final Provider statsigManager;
    /**
     * ViewModelKeyMap.injectMainActivity reads this provider to fill the main activity's injected
     * field.
     */
    public final Provider pushNotificationHandler;
    public final Provider captchaManager;
    public final Provider playlistService;
    public final Provider notificationServiceProvider;
    public final Provider notificationsStore;
    public final Provider profilesService;
    public final Provider clipsServiceProvider;
    public final Provider exoPlayer;
    public final Provider mediaManager;
    public final Provider billingServiceProvider;
    public final Provider billingSubscriptionChecker;
    public final Provider revenueCatManager;
    public final Provider commentsService;
    public final Provider generateService;
    public final Provider captchaCheckService;
    public final Provider recommendStylesService;
    public final Provider dataStoreProvider;
    public final Provider prefsDataStoreManager;
    public final Provider usageGate;
    public final Provider songGenerationStore;
    public final Provider trendingService;
    public final Provider discoverService;
    public final Provider mediaMetadataManager;
    public final Provider searchService;
    public final Provider feedService;
    public final Provider genService;
    public final Provider shareLinkService;
    public final Provider deferredDeepLinkManager;
    public final Provider clerkMetadataHeaderInterceptorProvider;
    public final Provider clerkAuthHeaderInterceptorProvider;
    public final Provider clerkOkHttpClientProvider;
    public final Provider clerkRetrofitProvider;
    public final Provider clerkService;
    public final Provider networkStatusTrackerProvider;
    public final Provider authManager;
    public final Provider eventFlow;
    public final Provider playlistReactionService;
    public final Provider userService;
    public final Provider database;
    public final Provider appVersionUpdateServiceProvider;
    public final Provider appVersionUpdateHolder;
    public final Provider mediaCallbackProvider;
    public final Provider mediaLibrarySessionProvider;
    public final Provider mediaAnalyticsManagerProvider;

    /**
     * Modules are stored before any provider is built, so a provider that reads one while it is
     * being created will find it set.
     */
    public AppComponent(Object analyticsModule, ContextHolder contextHolder, Object playerModule, Object databaseModule,
                        Object dataStoreModule, Object pushModule, Object authModule,
                        Object flagModule, Object networkModule, NetworkingServicesModule apiModule,
                        Object notificationsModule, Object captchaModule) {
        this.self = this;
        this.authModule = authModule;
        this.contextHolder = contextHolder;
        this.apiModule = apiModule;
        this.networkModule = networkModule;
        this.analyticsModule = analyticsModule;
        this.captchaModule = captchaModule;
        this.databaseModule = databaseModule;
        this.dataStoreModule = dataStoreModule;
        this.flagModule = flagModule;
        this.notificationsModule = notificationsModule;
        this.playerModule = playerModule;
        this.pushModule = pushModule;

        // Line order does not follow index order. For example, analyticsManager takes index 2 but
        // is built after indices 3 to 16, because the index, not the position of the line, picks
        // the binding.
        this.flagHolder = Hashing.createProvider(this, 0);
        this.lifecycleEventSink = Hashing.createProvider(this, 1);
        this.analyticsClientProvider = Hashing.createProvider(this, 3);
        this.jsonProvider = Hashing.createProvider(this, 8);
        this.converterFactoryProvider = Hashing.createProvider(this, 7);
        this.flowCallAdapterFactoryProvider = Hashing.createProvider(this, 9);
        this.analyticsIdManagerProvider = Hashing.createProvider(this, 12);
        this.apiMetadataHeaderInterceptorProvider = Hashing.createProvider(this, 11);
        this.sunoAuthHeaderInterceptorProvider = Hashing.createProvider(this, 13);
        this.jsonPrettyPrinterInterceptorProvider = Hashing.createProvider(this, 14);
        this.errorDialogManager = Hashing.createProvider(this, 16);
        this.networkConnectivityInterceptorProvider = Hashing.createProvider(this, 15);
        this.okHttpClientProvider = Hashing.createProvider(this, 10);
        this.retrofitProvider = Hashing.createProvider(this, 6);
        this.sessionConfigService = Hashing.createProvider(this, 5);
        this.sessionConfigRepository = Hashing.createProvider(this, 4);
        this.analyticsManager = Hashing.createProvider(this, 2);
        this.pushNotificationManager = Hashing.createProvider(this, 17);
        this.provider18 = Hashing.createProvider(this, 18);
        this.statsigManager = Hashing.createProvider(this, 19);
        this.pushNotificationHandler = Hashing.createProvider(this, 20);
        this.captchaManager = Hashing.createProvider(this, 21);
        this.playlistService = Hashing.createProvider(this, 22);
        this.notificationServiceProvider = Hashing.createProvider(this, 24);
        this.notificationsStore = Hashing.createProvider(this, 23);

        // These factories are wrapped by DoubleCheck, so repeated get() calls share one instance for
        // the life of this component. The Hashing providers above and below are not wrapped here.
        this.profilesService = DoubleCheck.provider(new ServiceFactory(this, 25));
        // DoubleCheck stores the instance only after the first get() returns. If ServiceFactory
        // throws, nothing is cached and the next get() tries again; two threads calling get() at
        // once still receive one instance.
        this.clipsServiceProvider = DoubleCheck.provider(new ServiceFactory(this, 27));
        this.exoPlayer = DoubleCheck.provider(new ServiceFactory(this, 28));
        this.mediaManager = DoubleCheck.provider(new ServiceFactory(this, 26));
        this.billingServiceProvider = DoubleCheck.provider(new ServiceFactory(this, 30));
        this.billingSubscriptionChecker = DoubleCheck.provider(new ServiceFactory(this, 29));
        this.revenueCatManager = DoubleCheck.provider(new ServiceFactory(this, 31));
        this.commentsService = DoubleCheck.provider(new ServiceFactory(this, 32));
        this.generateService = DoubleCheck.provider(new ServiceFactory(this, 33));
        this.captchaCheckService = DoubleCheck.provider(new ServiceFactory(this, 34));
        this.recommendStylesService = DoubleCheck.provider(new ServiceFactory(this, 35));
        // DoubleCheck.provider creates nothing by itself. So although dataStoreProvider (38) is
        // listed before prefsDataStoreManager (37) and usageGate (36), the order of first get()
        // calls, not these lines, decides when each object is made.
        this.dataStoreProvider = DoubleCheck.provider(new ServiceFactory(this, 38));
        this.prefsDataStoreManager = DoubleCheck.provider(new ServiceFactory(this, 37));
        this.usageGate = DoubleCheck.provider(new ServiceFactory(this, 36));
        this.songGenerationStore = DoubleCheck.provider(new ServiceFactory(this, 39));
        this.trendingService = DoubleCheck.provider(new ServiceFactory(this, 40));
        this.discoverService = DoubleCheck.provider(new ServiceFactory(this, 41));
        this.mediaMetadataManager = DoubleCheck.provider(new ServiceFactory(this, 42));
        this.searchService = DoubleCheck.provider(new ServiceFactory(this, 43));
        this.feedService = DoubleCheck.provider(new ServiceFactory(this, 44));
        this.genService = DoubleCheck.provider(new ServiceFactory(this, 45));
        this.shareLinkService = DoubleCheck.provider(new ServiceFactory(this, 47));
        this.deferredDeepLinkManager = DoubleCheck.provider(new ServiceFactory(this, 46));
        this.clerkMetadataHeaderInterceptorProvider = DoubleCheck.provider(new ServiceFactory(this, 52));
        this.clerkAuthHeaderInterceptorProvider = DoubleCheck.provider(new ServiceFactory(this, 53));

        this.clerkOkHttpClientProvider = Hashing.createProvider(this, 51);
        this.clerkRetrofitProvider = Hashing.createProvider(this, 50);
        this.clerkService = Hashing.createProvider(this, 49);
        this.networkStatusTrackerProvider = Hashing.createProvider(this, 54);
        this.authManager = Hashing.createProvider(this, 48);
        this.eventFlow = Hashing.createProvider(this, 55);
        this.playlistReactionService = Hashing.createProvider(this, 56);
        this.userService = Hashing.createProvider(this, 57);
        this.database = Hashing.createProvider(this, 58);
        this.appVersionUpdateServiceProvider = Hashing.createProvider(this, 60);
        this.appVersionUpdateHolder = Hashing.createProvider(this, 59);
        this.mediaCallbackProvider = Hashing.createProvider(this, 62);
        this.mediaLibrarySessionProvider = Hashing.createProvider(this, 61);
        this.mediaAnalyticsManagerProvider = Hashing.createProvider(this, 63);
    }

    /** The playback service's component: it reads its objects from this one. */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder, and service() ignores the service it is given. Every
        // build() makes a new ConfigProvider around this same component, so all service components
        // built here share its objects.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public ConfigProvider build() {
                return new ConfigProvider(AppComponent.this);
            }
        };
    }

    /** The component an activity keeps across configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The SavedStateHandleHolder passed in is dropped. Each build() makes a fresh
        // ComponentImpl, so anything ComponentImpl memoizes, such as its retained lifecycle,
        // belongs to that build alone, while objects read through this component are shared.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ComponentImpl build() {
                return new ComponentImpl(AppComponent.this);
            }
        };
    }
}
