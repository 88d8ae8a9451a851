/*
 * Maps an integer id to the construction of one object, mostly view models, by reading each
 * constructor argument from an app-wide component or a view-model component and calling the
 * constructor directly. Each SwitchingProvider instance is fixed to one id when it is constructed.
 * Every call to get() runs the matching branch again, so each call returns a new instance and
 * nothing is cached. Most dependencies come from providers on AppComponent, while the view-model
 * store owner and the processor factory come from ViewModelComponent. An id outside 0 to 46 is
 * accepted at construction and only fails, with an AssertionError, when get() is called.
 */
package app.di

import dagger.internal.Preconditions as T_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import analytics.AnalyticsManager
import app.account.AccountViewModel
import app.appupdate.AppVersionUpdateHolder
import app.auth.AuthManager
import app.paywall.BillingViewModel
import camera.avatar.CameraViewModel
import app.clip.SongDetailViewModel
import app.comments2.CommentViewModel
import app.coroutine.BillingSubscriptionChecker
import app.credits.CreditsViewModel
import app.discover.DiscoverViewModel
import app.feed.MySongsViewModel
import app.flow2.AppViewModel
import app.capture.CameraViewModel as GenerateViewModel
import app.generation.CreateScreenViewModel
import app.hcaptcha.CaptchaManager
import app.home.HomeViewModel
import app.lifecycle.LifecycleEventSink
import app.main.MainViewModel
import app.mvi.ProcessorFactory
import app.navigation.onboarding.LandingViewModel
import app.navigation.onboarding.RegistrationViewModel
import app.notifications.NotificationsStore
import app.notifications2.NotificationsViewModel
import app.playback.ImageCaptureState
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.playlist.ui.SearchViewModel
import app.playlist.ui2.PlaylistViewModel
import app.prefs.PrefsDataStoreManager
import app.ui.screen.ProfileViewModel
import app.songs.OfflineViewModel
import app.state.FlagHolder
import app.theme.ThemeViewModel
import app.ui.create.AnalyticsViewModel
import app.ui.create.CreateViewModel
import app.usage.UsageGate
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.comments.CommentsService
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import com.calvazo.android.common_networking.remote.trending.TrendingService
import com.calvazo.android.common_networking.remote.user.UserService
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import config.SizeConfig
import errordialog.TopLevelErrorManager
import deeplink.DeferredDeepLinkManager
import app.tracking.MmpManager
import statsig.StatsigManager
import dagger.internal.Provider as c_2
import app.revenuecat.RevenueCatManager
import push.PushNotificationHandler
import push.PushNotificationManager
import launcher.FlowLauncher
import player.PlayerViewModel
import authflow.AuthFlowViewModel
import placeholder.PlaceholderViewModel
import inbox.InboxViewModel
import recording.RecordViewModel
import songlist.SongListViewModel
import ui.compose3.AppVersionPromptViewModel

/**
 * Implements Dagger's internal Provider, imported as c_2, over Any, so a caller gets an untyped
 * object and must cast it to the type that matches the id it chose. The suppressions silence the
 * warnings raised by the many as casts in get() and by the underscore-style local and import
 * names.
 */
@Suppress("cast_never_succeeds", "FunctionName", "LocalVariableName", "UNCHECKED_CAST")
class SwitchingProvider(
  appComponent: AppComponent,
  viewModelComponent: ViewModelComponent,
  switchId: Int
) : c_2<Any> {
  /**
   * Read only inside get() and never during construction, so none of its providers are touched
   * until the first request. Each dependency is fetched through its own provider's get() at the
   * moment a branch runs.
   */
  val appComponent: AppComponent

  /**
   * Supplies the per-view-model pieces. viewModelStoreOwner is read as a plain property with no
   * get() call, while processorFactory is read through a provider. Branch 27 also reaches the
   * context holder through this component's own appComponent rather than through the appComponent
   * field.
   */
  val viewModelComponent: ViewModelComponent

  /**
   * Selects the branch in get() and never changes afterwards, so one instance always builds the
   * same type. The valid values are 0 through 46.
   */
  val switchId: Int

  /**
   * Stores the three parameters without any check; an unknown switchId is kept here and only
   * rejected later by get().
   */
  init {
    this.appComponent = appComponent
    this.viewModelComponent = viewModelComponent
    this.switchId = switchId
  }

  /**
   * Fetches each dependency in the order written and then calls the constructor, returning a fresh
   * object each time. A provider that throws passes its exception through this call. A provider
   * whose result has the wrong type makes the as cast fail with a ClassCastException at request
   * time.
   */
  override fun get(): Any {
    // For example, a provider built with switchId 4 fetches the RevenueCat manager, the media
    // manager and the subscription checker, in that order, and returns a new CreditsViewModel made
    // from them.
    when (switchId) {
      // Uses the fully qualified app.playlist class, because a different PlaylistViewModel is
      // imported for branch 33 and app.onboarding.welcome has a third.
      0 -> {
        // The playlist service read here also feeds branches 13, 17, 26, 32, 33, 35 and 42, each
        // through its own provider call.
        val arg0 = appComponent.playlistService.get() as PlaylistService
        return app.playlist.PlaylistViewModel(arg0)
      }

      1 -> {
        // Arguments follow the constructor's positional order: store, profiles service, media
        // manager.
        val arg0 = appComponent.notificationsStore.get() as NotificationsStore
        val arg1 = appComponent.profilesService.get() as ProfilesService
        val arg2 = appComponent.mediaManager.get() as MediaManager
        return NotificationsViewModel(arg0, arg1, arg2)
      }

      2 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        // Qualified name, because the imported BillingViewModel from app.paywall is built by
        // branch 3 instead, from four different dependencies.
        return app.billing.BillingViewModel(arg0)
      }

      3 -> {
        val arg0 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg1 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        val arg2 = appComponent.revenueCatManager.get() as RevenueCatManager
        val arg3 = appComponent.lifecycleEventSink.get() as LifecycleEventSink
        // Four arguments, ending with the lifecycle event sink; this must stay in step with the
        // app.paywall BillingViewModel constructor's parameter order.
        return BillingViewModel(arg0, arg1, arg2, arg3)
      }

      4 -> {
        val arg0 = appComponent.revenueCatManager.get() as RevenueCatManager
        val arg1 = appComponent.mediaManager.get() as MediaManager
        val arg2 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        return CreditsViewModel(arg0, arg1, arg2)
      }

      5 -> {
        val arg0 = appComponent.commentsService.get() as CommentsService
        val arg1 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        // The comments service comes first and the session repository second.
        return CommentViewModel(arg0, arg1)
      }

      6 -> {
        // Built with no arguments, like RecordViewModel in branch 7, CreateViewModel in branch 9,
        // InboxViewModel in branch 36 and CountryPickerViewModel in branch 46.
        return PlaceholderViewModel()
      }

      7 -> {
        return RecordViewModel()
      }

      8 -> {
        val arg0 = appComponent.generateService.get() as GenerateService
        // GenerateViewModel is the import alias for app.capture.CameraViewModel. It is a different
        // class from camera.avatar.CameraViewModel, which branch 27 builds.
        return GenerateViewModel(arg0)
      }

      9 -> {
        return CreateViewModel()
      }

      10 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        return AnalyticsViewModel(arg0)
      }

      11 -> {
        // The store owner is passed straight through as a property, not unwrapped from a provider.
        // It is the first argument here, as it is in branches 24, 33 and 35.
        val arg0 = viewModelComponent.viewModelStoreOwner
        val arg1 = appComponent.generateService.get() as GenerateService
        val arg2 = appComponent.captchaCheckService.get() as CaptchaCheckService
        val arg3 = appComponent.recommendStylesService.get() as RecommendStylesService
        val arg4 = appComponent.usageGate.get() as UsageGate
        val arg5 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg6 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg7 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        val arg8 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        val arg9 = appComponent.captchaManager.get() as CaptchaManager
        val arg10 = appComponent.analyticsManager.get() as AnalyticsManager
        // The eleven arguments must match the CreateScreenViewModel constructor's parameter order
        // exactly. Adding or moving a parameter needs the same change here.
        return CreateScreenViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
            arg10)
      }

      12 -> {
        val arg0 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg1 = appComponent.profilesService.get() as ProfilesService
        // The imported ProfileViewModel from app.ui.screen; branch 35 builds the app.actions class
        // of the same name, which has a much larger dependency set.
        return ProfileViewModel(arg0, arg1)
      }

      13 -> {
        val arg0 = appComponent.playlistService.get() as PlaylistService
        val arg1 = appComponent.trendingService.get() as TrendingService
        val arg2 = appComponent.discoverService.get() as DiscoverService
        val arg3 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg4 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg5 = appComponent.mediaManager.get() as MediaManager
        val arg6 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg7 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        // Eight arguments, starting with three network services and ending with the generation
        // store and the metadata manager.
        return DiscoverViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
      }

      14 -> {
        val arg0 = appComponent.searchService.get() as SearchService
        val arg1 = appComponent.feedService.get() as FeedService
        val arg2 = appComponent.genService.get() as GenService
        val arg3 = appComponent.mediaManager.get() as MediaManager
        val arg4 = appComponent.songGenerationStore.get() as SongGenerationStore
        // SearchViewModel here and OfflineViewModel in branch 18 take the same five dependencies
        // in the same order.
        return SearchViewModel(arg0, arg1, arg2, arg3, arg4)
      }

      15 -> {
        val arg0 = appComponent.mediaManager.get() as MediaManager
        val arg1 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg2 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        val arg3 = appComponent.deferredDeepLinkManager.get() as DeferredDeepLinkManager
        val arg4 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        val arg5 = appComponent.notificationsStore.get() as NotificationsStore
        val arg6 = appComponent.analyticsManager.get() as AnalyticsManager
        // The notifications store read here is the same dependency that branch 1 passes to
        // NotificationsViewModel.
        return HomeViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
      }

      16 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        return LandingViewModel(arg0)
      }

      17 -> {
        val arg0 = appComponent.feedService.get() as FeedService
        val arg1 = appComponent.playlistService.get() as PlaylistService
        val arg2 = appComponent.mediaManager.get() as MediaManager
        val arg3 = appComponent.genService.get() as GenService
        val arg4 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg5 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg6 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        // Seven arguments; the feed service comes before the playlist service, which is the
        // reverse of branch 13's service order.
        return MySongsViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
      }

      18 -> {
        val arg0 = appComponent.searchService.get() as SearchService
        val arg1 = appComponent.feedService.get() as FeedService
        val arg2 = appComponent.genService.get() as GenService
        val arg3 = appComponent.mediaManager.get() as MediaManager
        val arg4 = appComponent.songGenerationStore.get() as SongGenerationStore
        return OfflineViewModel(arg0, arg1, arg2, arg3, arg4)
      }

      19 -> {
        val arg0 = appComponent.authManager.get() as AuthManager
        // The provider is named errorDialogManager but is cast to TopLevelErrorManager. Look it up
        // by this type when changing the binding.
        val arg1 = appComponent.errorDialogManager.get() as TopLevelErrorManager
        val arg2 = appComponent.lifecycleEventSink.get() as LifecycleEventSink
        val arg3 = appComponent.usageGate.get() as UsageGate
        val arg4 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg5 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg6 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        val arg7 = appComponent.statsigManager.get() as StatsigManager
        // Builds the imported app.main MainViewModel; branch 25 builds
        // app.viewmodel2.MainViewModel from a different set of dependencies.
        return MainViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
      }

      20 -> {
        val arg0 = appComponent.authManager.get() as AuthManager
        val arg1 = appComponent.errorDialogManager.get() as TopLevelErrorManager
        val arg2 = appComponent.analyticsManager.get() as AnalyticsManager
        // Shares its first three dependencies with branch 19, without the lifecycle, usage,
        // storage and Statsig inputs.
        return AuthFlowViewModel(arg0, arg1, arg2)
      }

      21 -> {
        // Unlike most dependencies here, the processor factory is taken from the view-model
        // component rather than the app component.
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        val arg1 = appComponent.clerkService.get() as ClerkService
        return LoginPhoneNumberScreenViewModel(arg0, arg1)
      }

      22 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        // Builds a ProcessorFactory directly from the analytics manager. The branches that need a
        // factory read viewModelComponent.processorFactory instead of going through this branch.
        return ProcessorFactory(arg0)
      }

      23 -> {
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        val arg1 = appComponent.authManager.get() as AuthManager
        val arg2 = appComponent.statsigManager.get() as StatsigManager
        val arg3 = viewModelComponent.viewModelStoreOwner
        // The store owner is fetched last but passed second. The constructor order is factory,
        // owner, auth manager, Statsig manager, which differs from the order of the fetches above.
        return LoginScreenViewModel(arg0, arg3, arg1, arg2)
      }

      24 -> {
        val arg0 = viewModelComponent.viewModelStoreOwner
        val arg1 = viewModelComponent.processorFactory.get() as ProcessorFactory
        val arg2 = appComponent.clerkService.get() as ClerkService
        val arg3 = appComponent.authManager.get() as AuthManager
        val arg4 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        // Here the store owner is first and the factory second, the reverse of branch 23.
        return ValidatePhoneNumberViewModel(arg0, arg1, arg2, arg3, arg4)
      }

      25 -> {
        val arg0 = appComponent.deferredDeepLinkManager.get() as DeferredDeepLinkManager
        val arg1 = appComponent.pushNotificationManager.get() as PushNotificationManager
        // The eventFlow provider is cast to MmpManager. The same provider feeds branches 29 and
        // 37.
        val arg2 = appComponent.eventFlow.get() as MmpManager
        // Fully qualified to keep it apart from the imported app.main MainViewModel used in branch
        // 19.
        return app.viewmodel2.MainViewModel(arg0, arg1, arg2)
      }

      26 -> {
        val arg0 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg1 = appComponent.mediaManager.get() as MediaManager
        val arg2 = appComponent.genService.get() as GenService
        val arg3 = appComponent.generateService.get() as GenerateService
        val arg4 = appComponent.playlistService.get() as PlaylistService
        val arg5 = appComponent.captchaCheckService.get() as CaptchaCheckService
        val arg6 = appComponent.shareLinkService.get() as ShareLinkService
        val arg7 = appComponent.usageGate.get() as UsageGate
        val arg8 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        val arg9 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg10 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg11 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        // Twelve arguments in a fixed positional order that must track the SongDetailViewModel
        // constructor.
        return SongDetailViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10,
            arg11)
      }

      27 -> {
        val arg0 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg1 = appComponent.profilesService.get() as ProfilesService
        // The application context is only null-checked here, not passed on.
        val context: Context =
            viewModelComponent.appComponent.contextHolder.context
        // Dagger's checkNotNullFromProvides throws a NullPointerException when context is null. In
        // that case this branch fails before any view model is built.
        T_2.checkNotNullFromProvides(context)
        // A new SizeConfig is created on every call with the literal 20 and passed as the third
        // constructor argument.
        val arg2 = SizeConfig(20)
        FlowLauncher.launch(ImageCaptureState())
        FlowLauncher.launchWithDefaults(7, null)
        val arg3 = appComponent.analyticsManager.get() as AnalyticsManager
        return CameraViewModel(arg0, arg1, arg2, arg3)
      }

      28 -> {
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        // A new default screen state is created on each call and passed ahead of the factory, so
        // each reducer gets its own state object.
        val arg1 = OnboardingAllowNotificationsScreenState()
        return OnboardingAllowNotificationsReducer(arg1, arg0)
      }

      29 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg1 = appComponent.eventFlow.get() as MmpManager
        // Uses the same analytics manager and MmpManager providers as branch 37, in that order.
        return RegistrationViewModel(arg0, arg1)
      }

      30 -> {
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        val arg1 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg2 = appComponent.profilesService.get() as ProfilesService
        // OnboardingUsernameHandleViewModel here and OnboardingWhatsYourNameViewModel in branch 31
        // take the same three dependencies in the same order.
        return OnboardingUsernameHandleViewModel(arg0, arg1, arg2)
      }

      31 -> {
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        val arg1 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg2 = appComponent.profilesService.get() as ProfilesService
        return OnboardingWhatsYourNameViewModel(arg0, arg1, arg2)
      }

      32 -> {
        val arg0 = appComponent.playlistService.get() as PlaylistService
        // Fully qualified; this welcome-screen class shares its simple name with the classes built
        // in branches 0 and 33.
        return app.onboarding.welcome.PlaylistViewModel(arg0)
      }

      // This branch builds the imported app.playlist.ui2.PlaylistViewModel. Branches 0 and 32
      // build the other two classes of the same name.
      33 -> {
        val arg0 = viewModelComponent.viewModelStoreOwner
        val arg1 = appComponent.playlistService.get() as PlaylistService
        val arg2 = appComponent.playlistReactionService.get() as PlaylistReactionService
        val arg3 = appComponent.searchService.get() as SearchService
        val arg4 = appComponent.usageGate.get() as UsageGate
        val arg5 = appComponent.genService.get() as GenService
        val arg6 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        val arg7 = appComponent.mediaManager.get() as MediaManager
        val arg8 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        // Nine arguments, with the store owner first; the order must match the app.playlist.ui2
        // constructor.
        return PlaylistViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)
      }

      34 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        // This is app.actions.AnalyticsViewModel. Branch 10 builds the imported app.ui.create
        // class and branch 39 builds app.onboarding.callbacks.AnalyticsViewModel, each from the
        // analytics manager alone.
        return app.actions.AnalyticsViewModel(arg0)
      }

      35 -> {
        val arg0 = viewModelComponent.viewModelStoreOwner
        // The only branch that reads sessionConfigService, and it also takes
        // sessionConfigRepository as a separate argument.
        val arg1 = appComponent.sessionConfigService.get() as SessionConfigService
        val arg2 = appComponent.profilesService.get() as ProfilesService
        val arg3 = appComponent.genService.get() as GenService
        val arg4 = appComponent.playlistService.get() as PlaylistService
        val arg5 = appComponent.mediaManager.get() as MediaManager
        val arg6 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg7 = appComponent.usageGate.get() as UsageGate
        val arg8 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        val arg9 = appComponent.songGenerationStore.get() as SongGenerationStore
        // The app.actions ProfileViewModel, not the imported app.ui.screen class built in branch
        // 12.
        return app.actions.ProfileViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8,
            arg9)
      }

      36 -> {
        return InboxViewModel()
      }

      37 -> {
        val arg0 = appComponent.authManager.get() as AuthManager
        val arg1 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg2 = appComponent.errorDialogManager.get() as TopLevelErrorManager
        val arg3 = appComponent.lifecycleEventSink.get() as LifecycleEventSink
        val arg4 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        val arg5 = appComponent.revenueCatManager.get() as RevenueCatManager
        val arg6 = appComponent.deferredDeepLinkManager.get() as DeferredDeepLinkManager
        val arg7 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        val arg8 = appComponent.pushNotificationManager.get() as PushNotificationManager
        val arg9 = appComponent.pushNotificationHandler.get() as PushNotificationHandler
        val arg10 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg11 = appComponent.statsigManager.get() as StatsigManager
        val arg12 = appComponent.eventFlow.get() as MmpManager
        // Thirteen arguments, tied with branch 42 for the most here. They include both push
        // notification collaborators and the MmpManager from the eventFlow provider.
        return AppViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10,
            arg11, arg12)
      }

      38 -> {
        val arg0 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        // Needs only the preferences store.
        return ThemeViewModel(arg0)
      }

      39 -> {
        val arg0 = appComponent.analyticsManager.get() as AnalyticsManager
        return app.onboarding.callbacks.AnalyticsViewModel(arg0)
      }

      40 -> {
        val arg0 = appComponent.authManager.get() as AuthManager
        val arg1 = appComponent.userService.get() as UserService
        val arg2 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg3 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        val arg4 = appComponent.mediaManager.get() as MediaManager
        val arg5 = appComponent.prefsDataStoreManager.get() as PrefsDataStoreManager
        // The only branch that injects the database.
        val arg6 = appComponent.database.get() as SunoAppDatabase
        return AccountViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
      }

      41 -> {
        // The only branch that injects the ExoPlayer instance.
        val arg0 = appComponent.exoPlayer.get() as ExoPlayer
        return PlayerViewModel(arg0)
      }

      42 -> {
        val arg0 = appComponent.sessionConfigRepository.get() as SessionConfigRepository
        val arg1 = appComponent.playlistService.get() as PlaylistService
        val arg2 = appComponent.genService.get() as GenService
        val arg3 = appComponent.usageGate.get() as UsageGate
        val arg4 = appComponent.mediaManager.get() as MediaManager
        val arg5 = appComponent.mediaMetadataManager.get() as MediaMetadataManager
        val arg6 = appComponent.analyticsManager.get() as AnalyticsManager
        val arg7 = appComponent.captchaCheckService.get() as CaptchaCheckService
        val arg8 = appComponent.captchaManager.get() as CaptchaManager
        val arg9 = appComponent.songGenerationStore.get() as SongGenerationStore
        val arg10 = appComponent.generateService.get() as GenerateService
        val arg11 = appComponent.shareLinkService.get() as ShareLinkService
        val arg12 = appComponent.billingSubscriptionChecker.get() as BillingSubscriptionChecker
        // Thirteen positional arguments; the generate and share-link services come late in the
        // list, unlike their positions in branch 26.
        return SongListViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10,
            arg11, arg12)
      }

      43 -> {
        val arg0 = appComponent.flagHolder.get() as FlagHolder
        val arg1 = appComponent.appVersionUpdateHolder.get() as AppVersionUpdateHolder
        val arg2 = appComponent.statsigManager.get() as StatsigManager
        // The only branch that reads flagHolder and appVersionUpdateHolder.
        return AppVersionPromptViewModel(arg0, arg1, arg2)
      }

      44 -> {
        val arg0 = viewModelComponent.processorFactory.get() as ProcessorFactory
        // The processor is built from the view-model component's factory alone.
        return WelcomeScreenProcessor(arg0)
      }

      45 -> {
        val arg0 = appComponent.authManager.get() as AuthManager
        // Fully qualified, since compose.ComposeViewModel has no import. It needs only the auth
        // manager.
        return compose.ComposeViewModel(arg0)
      }

      // Built with no dependencies and returned directly; the else branch after it throws an
      // AssertionError carrying the unknown id.
      46 -> return app.ui.country.CountryPickerViewModel()

      else -> throw AssertionError(switchId)
    }
  }
}
