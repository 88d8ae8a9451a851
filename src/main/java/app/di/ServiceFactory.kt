/*
 * Builds the app's injected objects on demand. Each ServiceFactory instance is bound to one
 * integer id, and get() runs the matching branch to build a network stack, API service, store,
 * player or manager. Each branch gets its dependencies by calling other providers on the shared
 * AppComponent, so building one object can set off a chain. For example, an API service pulls in a
 * Retrofit, which pulls in an OkHttp client, its interceptors, a JSON converter and a call
 * adapter. There are two network stacks, one for the main API and one for Clerk, and both use the
 * connectivity interceptor provider.
 */
package app.di

import analytics.AnalyticsManager2
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaLibraryService
import androidx.room.Room
import app.auth.ClerkSessionManager
import app.coroutine.BillingSubscriptionChecker
import calladapter.FlowCallAdapterFactory
import app.hcaptcha.TokenFetcher
import com.braze.configuration.BrazeConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.common_networking.remote.interceptors.NetworkConnectivityInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import configuration.AnalyticsConfigurator
import app.network.NetworkStatusTracker
import dagger.internal.Preconditions
import datastore.PrefsFileProducer
import app.tracking.MmpManager
import errordialog.ErrorDialogManagerImpl
import app.state.FlagHolder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import app.lifecycle.AppLifecycleTracker
import app.lifecycle.LifecycleEventSink
import app.notifications.NotificationsStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.playback.PlaybackRendererFactory
import app.playback.MediaPlaybackController
import app.playback.PlaybackSession
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.prefs.AnalyticsIdManager
import prefs.AnalyticsIdManagerImpl
import app.prefs.PrefsDataStoreManager
import app.prefs.PrefsRepository
import push.PushNotificationHandler
import push.PushNotificationManager
import retrofit2.Converter
import retrofit2.Retrofit
import app.actions.SwitchLambda
import coroutine.state.SessionConfigRepository
import share.ShareLinkRepository
import deeplink.DeferredDeepLinkManager
import statsig.StatsigManager
import app.revenuecat.RevenueCatManagerImpl
import app.appupdate.AppVersionUpdateHolder
import app.usage.UsageGate
import analytics.AnalyticsManager
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides the component it reads dependencies from and the providerId fixed at
 * construction, so a given instance always runs the same branch of get().
 */
class ServiceFactory(val component: AppComponent, val providerId: Int) : Provider<Any> {
    override fun get(): Any {
        // Every branch returns Any, so the consuming code casts the result. A provider wired to
        // the wrong id therefore fails with a ClassCastException at the cast that reads it, not
        // inside the branch that built it.
        when (providerId) {
            0 -> {
                val flagModule = component.flagModule
                return FlagHolder()
            }
            1 -> {
                return AppLifecycleTracker()
            }
            2 -> {
                // Each of the three dependencies comes from another provider on the component.
                // Requesting them here may build them first, so the analytics client, session
                // config repository and id manager can all be created as a side effect of this
                // branch.
                val analytics = component.analyticsClientProvider.get() as Analytics
                val userSessionManager = component.sessionConfigRepository.get() as SessionConfigRepository
                val analyticsIdManager = component.analyticsIdManagerProvider.get() as AnalyticsIdManager
                // The same analyticsIdManagerProvider also feeds ApiMetadataHeaderInterceptor in
                // branch 11, so the analytics manager and the main API request headers read from
                // one id manager provider.
                return AnalyticsManager2(analytics, userSessionManager, analyticsIdManager)
            }
            3 -> {
                val context = component.contextHolder.context

                // Dagger's check throws NullPointerException when the context holder yields null.
                // A missing context therefore fails here, before the Segment client is constructed
                // with it and an AnalyticsConfigurator.
                Preconditions.checkNotNullFromProvides(context)
                return Analytics("YOUR_SEGMENT_WRITE_KEY", context, AnalyticsConfigurator(1))
            }
            4 -> {
                val service = component.sessionConfigService.get() as SessionConfigService
                // The repository gets only the session configuration service. It reaches the
                // Retrofit stack only through sessionConfigService, never directly.
                return SessionConfigRepository(service)
            }
            5 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                // apiModule turns the shared Retrofit into the service, and the null check that
                // follows turns a null result into an immediate NullPointerException. The other
                // provide...Service branches repeat this three-step pattern with a different
                // module method. Only branch 49 uses the Clerk Retrofit instead.
                val service = component.apiModule.provideSessionConfigurationService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            6 -> {
                val networkModule = component.networkModule
                val converterFactory = component.converterFactoryProvider.get() as Converter.Factory
                val flowCallAdapterFactory = component.flowCallAdapterFactoryProvider.get() as FlowCallAdapterFactory
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient

                // The base URL comes from the api.base.url system property and falls back to the
                // literal default when the property is unset. Retrofit throws
                // IllegalArgumentException for a base URL whose path does not end in a slash, so
                // any override needs the trailing slash. The flow call adapter and the converter
                // are the only factories registered besides Retrofit's built-ins.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.example/api/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(flowCallAdapterFactory)
                    .addConverterFactory(converterFactory)
                    .build()
            }
            7 -> {
                val networkModule = component.networkModule
                val json = component.jsonProvider.get() as Json

                // Request and response bodies are converted by the Json from jsonProvider, and
                // request bodies are labelled application/json. Any change to those Json settings
                // therefore changes how every body on both Retrofit stacks is read and written.
                return json.asConverterFactory("application/json".toMediaType())
            }
            8 -> {
                val networkModule = component.networkModule
                // Json(builderAction) runs the given block on a fresh JsonBuilder, so the parser
                // options are set inside SwitchLambda(9), not in this branch.
                val json = Json(builderAction = SwitchLambda(9)::invoke)
                Preconditions.checkNotNullFromProvides(json)
                return json
            }
            9 -> {
                val networkModule = component.networkModule
                // Takes no arguments; the same provider is shared by the main Retrofit in branch 6
                // and the Clerk Retrofit in branch 50.
                return FlowCallAdapterFactory()
            }
            10 -> {
                val networkModule = component.networkModule
                val apiMetadataHeaderInterceptor = component.apiMetadataHeaderInterceptorProvider.get() as ApiMetadataHeaderInterceptor
                val sunoAuthHeaderInterceptor = component.sunoAuthHeaderInterceptorProvider.get() as SunoAuthHeaderInterceptor
                val jsonPrettyPrinterInterceptor = component.jsonPrettyPrinterInterceptorProvider.get() as JsonPrettyPrinterInterceptor
                val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor

                // Connect, read and write may each take up to 30 seconds, while callTimeout caps
                // the whole call, retries and redirects included, at 60 seconds. A 25 s connect
                // plus a 30 s read finishes at 55 s, but a further slow retry would hit the 60 s
                // limit. Application interceptors see the request in the order added: metadata,
                // auth header, pretty printer, then connectivity. Responses pass back in reverse
                // order.
                return OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .callTimeout(60L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(apiMetadataHeaderInterceptor)
                    .addInterceptor(sunoAuthHeaderInterceptor)
                    .addInterceptor(jsonPrettyPrinterInterceptor)
                    .addInterceptor(networkConnectivityInterceptor)
                    .build()
            }
            11 -> {
                val networkModule = component.networkModule
                val analyticsIdManager = component.analyticsIdManagerProvider.get() as AnalyticsIdManager

                // Building the main OkHttp client therefore also builds or fetches the analytics
                // id manager, because this interceptor needs it.
                return ApiMetadataHeaderInterceptor(analyticsIdManager)
            }
            12 -> {
                val analyticsModule = component.analyticsModule
                // Has no constructor arguments, so it can be created without touching any other
                // provider.
                return AnalyticsIdManagerImpl()
            }
            13 -> {
                val networkModule = component.networkModule
                return SunoAuthHeaderInterceptor()
            }
            14 -> {
                val networkModule = component.networkModule
                return JsonPrettyPrinterInterceptor()
            }
            15 -> {
                val networkModule = component.networkModule
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                // Besides the checked context, the interceptor takes the error dialog manager and
                // the lifecycle event sink. Its provider is added to both the main client in
                // branch 10 and the Clerk client in branch 51, so both stacks share that
                // dependency chain.
                return NetworkConnectivityInterceptor(context, component.errorDialogManager.get() as ErrorDialogManagerImpl, component.lifecycleEventSink.get() as LifecycleEventSink)
            }
            16 -> {
                return ErrorDialogManagerImpl()
            }
            17 -> {
                val pushModule = component.pushModule
                return PushNotificationManager()
            }
            18 -> {
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                // Lights, vibration and badge are set before the channel is registered. Once a
                // channel exists, re-registering the same id does not reset settings the user has
                // changed.
                val channel = NotificationChannel("braze_push_notifications", "Push Notifications", 4)
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.setShowBadge(true)
                (context.getSystemService("notification") as NotificationManager).createNotificationChannel(channel)
                // The Braze configuration uses the same channel label and a 60 second session
                // timeout. It lets the SDK open push deep links itself and turns on Firebase Cloud
                // Messaging registration with the given sender id key.
                val builder = BrazeConfig.Builder()
                    .setDefaultNotificationChannelName("Push Notifications")
                    .setDefaultNotificationChannelDescription("App notifications")
                    .setApiKey("YOUR_BRAZE_API_KEY")
                    .setCustomEndpoint("sdk.iad-07.braze.com").setSessionTimeout(60)
                    .setHandlePushDeepLinksAutomatically(true).setGreatNetworkDataFlushInterval(10)
                    .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                    .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
                    .setDefaultNotificationAccentColor(-15857656)
                // setSmallNotificationIcon takes a drawable's name, not its id, so the resource id
                // is first converted to its entry name. getResourceEntryName throws
                // Resources.NotFoundException if that id is not in the app's resources.
                val resourceEntryName = context.resources.getResourceEntryName(2131231604)
                val config = builder.setSmallNotificationIcon(resourceEntryName).build()
                Preconditions.checkNotNullFromProvides(config)
                return config
            }
            19 -> {
                return StatsigManager()
            }
            20 -> {
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                return PushNotificationHandler(context)
            }
            21 -> {
                val captchaModule = component.captchaModule
                return TokenFetcher()
            }
            22 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                // Same pattern as branch 5, with the playlist service taken from the main
                // Retrofit.
                val service = component.apiModule.providePlaylistService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            23 -> {
                val notificationsModule = component.notificationsModule

                // The store depends only on the notification API service, so building it pulls in
                // the main Retrofit stack through notificationServiceProvider.
                return NotificationsStore(component.notificationServiceProvider.get() as NotificationService)
            }
            24 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideNotificationService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            25 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideProfilesService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            26 -> {
                val playerModule = component.playerModule
                val context = component.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)

                val clipsService = component.clipsServiceProvider.get() as ClipsService
                val playlistService = component.playlistService.get() as PlaylistService
                val exoPlayer = component.exoPlayer.get() as ExoPlayer

                // The controller combines the clips and playlist API services with the player from
                // component.exoPlayer. Branches 61 and 63 read that same provider, so they share
                // one player only if the provider returns a cached instance.
                return MediaPlaybackController(context, clipsService, playlistService, exoPlayer)
            }
            27 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideClipService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            28 -> {
                val playerModule = component.playerModule
                val context = component.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)

                // All builder settings, including the renderers factory and the track selector,
                // must be applied before build(). An ExoPlayer.Builder can build only once.
                val builder = ExoPlayer.Builder(context)
                val renderersFactory = PlaybackRendererFactory(context)
                renderersFactory.setExtensionRendererMode(1)
                // With decoder fallback on, a decoder that fails to initialise makes the player
                // try the next lower-priority decoder for the same format instead of failing
                // playback.
                renderersFactory.setEnableDecoderFallback(true)
                builder.setRenderersFactory(renderersFactory)
                builder.setWakeMode(2)

                // Video tracks are capped at 1920x1080 and 10 Mbit/s
                val trackSelector = DefaultTrackSelector(context)
                // With the default parameters kept, if every rendition exceeds the caps (for
                // example, only 3840x2160 streams), the selector still picks the smallest one
                // rather than playing nothing. The mixed-MIME flags let adaptive playback switch
                // between tracks of different codecs.
                trackSelector.setParameters(
                    trackSelector.parameters.buildUpon()
                        .setMaxVideoSize(1920, 1080)
                        .setMaxVideoBitrate(10000000)
                        .setAllowVideoMixedMimeTypeAdaptiveness(true)
                        .setAllowAudioMixedMimeTypeAdaptiveness(true)
                        .build()
                )
                builder.setTrackSelector(trackSelector)

                val exoPlayer = builder.build()
                exoPlayer.videoScalingMode = 2
                // Passing true gives audio-focus handling to the player, so it reacts when another
                // app takes focus. setHandleAudioBecomingNoisy then pauses playback when output
                // becomes noisy, such as when headphones are unplugged.
                exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true)
                exoPlayer.setHandleAudioBecomingNoisy(true)
                exoPlayer.setWakeMode(2)
                return exoPlayer
            }
            29 -> {
                val service = component.billingServiceProvider.get() as BillingService
                // The checker receives only the billing API service, which this factory builds
                // from the main Retrofit in branch 30.
                return BillingSubscriptionChecker(service)
            }
            30 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideBillingService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            31 -> {
                return RevenueCatManagerImpl()
            }
            32 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideCommentsService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            33 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideGenerateService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            34 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideCaptchaCheckService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            35 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideRecommendStyleService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            36 -> {
                // The value from prefsDataStoreManager is cast to PrefsRepository here but to
                // PrefsDataStoreManager in branches 48 and 53. The object that provider returns
                // must be of both types, or one of these casts throws ClassCastException.
                val prefsDataStoreManager = component.prefsDataStoreManager.get() as PrefsRepository
                return UsageGate(prefsDataStoreManager)
            }
            37 -> {
                val dataStoreModule = component.dataStoreModule
                // Wraps the preferences DataStore from dataStoreProvider, so reads and writes go
                // through the one store that provider returns.
                return PrefsRepository(component.dataStoreProvider.get() as DataStore<Preferences>)
            }
            38 -> {
                val dataStoreModule = component.dataStoreModule
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                // No corruption handler is passed, so a corrupted file surfaces as an exception on
                // read, and no migrations are passed. The IO-dispatcher scope uses a
                // SupervisorJob, so one failed child does not cancel the store's scope. DataStore
                // allows only one active instance per file in a process, so using stores from two
                // runs of this branch at once throws IllegalStateException.
                return PreferenceDataStoreFactory.create(
                    null,
                    emptyList(),
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    PrefsFileProducer(context, 2)
                )
            }
            39 -> {
                return SongGenerationStore()
            }
            40 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideTrendingService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            41 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideDiscoverService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            42 -> {
                return MediaMetadataManager()
            }
            43 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideSearchService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            44 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideFeedService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            45 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideGenService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            46 -> {
                // The ShareLinkRepository is built inline rather than taken from a provider, so
                // each manager made here gets its own repository over the share link service.
                return DeferredDeepLinkManager(ShareLinkRepository(component.shareLinkService.get() as ShareLinkService))
            }
            47 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideShareLinkService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            48 -> {
                val authModule = component.authModule

                // The session manager takes both auth header interceptors, the Clerk one and the
                // main API one, plus the prefs, push, network status and Statsig managers.
                // Building it can therefore start the Clerk Retrofit stack (through clerkService)
                // and the main interceptors together.
                return ClerkSessionManager(component.clerkService.get() as ClerkService, component.clerkAuthHeaderInterceptorProvider.get() as ClerkAuthHeaderInterceptor, component.sunoAuthHeaderInterceptorProvider.get() as SunoAuthHeaderInterceptor, component.prefsDataStoreManager.get() as PrefsDataStoreManager, component.pushNotificationManager.get() as PushNotificationManager, component.networkStatusTrackerProvider.get() as NetworkStatusTracker, component.statsigManager.get() as StatsigManager)
            }
            49 -> {
                // Unlike every other API service in this factory, this one comes from
                // clerkRetrofitProvider. Its calls therefore use the Clerk base URL and the Clerk
                // OkHttp client.
                val retrofit = component.clerkRetrofitProvider.get() as Retrofit
                val service = component.apiModule.provideClerkService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            50 -> {
                val networkModule = component.networkModule
                val converterFactory = component.converterFactoryProvider.get() as Converter.Factory
                val flowCallAdapterFactory = component.flowCallAdapterFactoryProvider.get() as FlowCallAdapterFactory
                val okHttpClient = component.clerkOkHttpClientProvider.get() as OkHttpClient

                // Same builder shape and the same converter and call adapter providers as branch
                // 6. The base URL comes from the clerk.base.url property and the client from
                // clerkOkHttpClientProvider, and the trailing-slash rule for base URLs applies
                // here too.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("clerk.base.url", "https://clerk.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(flowCallAdapterFactory)
                    .addConverterFactory(converterFactory)
                    .build()
            }
            51 -> {
                val networkModule = component.networkModule
                val clerkMetadataHeaderInterceptor = component.clerkMetadataHeaderInterceptorProvider.get() as ClerkMetadataHeaderInterceptor
                val clerkAuthHeaderInterceptor = component.clerkAuthHeaderInterceptorProvider.get() as ClerkAuthHeaderInterceptor
                val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor

                // Uses the same timeouts as the main client. A request passes the Clerk metadata
                // interceptor, then the Clerk auth header, then the connectivity check, and this
                // chain has no JSON pretty printer.
                return OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .callTimeout(60L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(clerkMetadataHeaderInterceptor)
                    .addInterceptor(clerkAuthHeaderInterceptor)
                    .addInterceptor(networkConnectivityInterceptor)
                    .build()
            }
            52 -> {
                val networkModule = component.networkModule
                return ClerkMetadataHeaderInterceptor()
            }
            53 -> {
                val networkModule = component.networkModule

                // Reads the prefs manager, so the Clerk auth header and the session manager in
                // branch 48 depend on the same prefsDataStoreManager provider.
                return ClerkAuthHeaderInterceptor(component.prefsDataStoreManager.get() as PrefsDataStoreManager)
            }
            54 -> {
                val networkModule = component.networkModule
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                return NetworkStatusTracker(context)
            }
            55 -> {
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                return MmpManager()
            }
            56 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.providePlaylistReactionService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            57 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideUserService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            58 -> {
                val databaseModule = component.databaseModule
                val context = component.contextHolder.context

                Preconditions.checkNotNullFromProvides(context)
                // Each run of this branch returns a new RoomDatabase over the same fixed file
                // name. Room opens the file lazily on first access and, by default, rejects
                // queries on the main thread with IllegalStateException.
                return Room.databaseBuilder(context, SunoAppDatabase::class.java, "suno-db").build()
            }
            59 -> {
                val appVersionUpdate = component.appVersionUpdateServiceProvider.get() as AppVersionUpdateService
                // The holder gets only the app version update service, which branch 60 builds from
                // the main Retrofit.
                return AppVersionUpdateHolder(appVersionUpdate)
            }
            60 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = component.apiModule.provideAppVersionUpdateService(retrofit)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            61 -> {
                val playerModule = component.playerModule
                val context = component.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)

                val exoPlayer = component.exoPlayer.get() as ExoPlayer
                val mediaPlaybackController = component.mediaCallbackProvider.get() as MediaLibraryService.MediaLibrarySession.Callback
                // The session binds the player to the callback from mediaCallbackProvider. Media3
                // needs each live session id to be unique, so building a second session with the
                // default id before the first is released throws IllegalStateException.
                return MediaLibraryService.MediaLibrarySession.Builder(context, exoPlayer, mediaPlaybackController).build()
            }
            62 -> {
                val playerModule = component.playerModule
                // An anonymous callback with no overrides, so every MediaLibrarySession callback
                // method falls back to the interface's default behaviour.
                return object : MediaLibraryService.MediaLibrarySession.Callback {}
            }
            63 -> {
                val playerModule = component.playerModule

                // Draws on four providers, so asking for a PlaybackSession can first build the
                // player, the analytics manager, the generation API service and the session config
                // repository.
                return PlaybackSession(component.exoPlayer.get() as ExoPlayer, component.analyticsManager.get() as AnalyticsManager, component.genService.get() as GenService, component.sessionConfigRepository.get() as SessionConfigRepository)
            }
            else -> {
                // Any id outside 0 to 63 means the factory was wired wrongly. The AssertionError
                // carries the id, so the bad provider can be traced from the exception message.
                throw AssertionError(providerId)
            }
        }
    }
}
