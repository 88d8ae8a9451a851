/*
 * Binds each remote API interface to an implementation built by the one Retrofit instance the
 * graph provides. Dagger calls a provider whenever something injects that interface, and the
 * provider asks Retrofit for a dynamic proxy of the interface named by its return type. All
 * services therefore share the same base URL, HTTP client and converters; an interface that needs
 * different ones would need its own Retrofit. No provider carries a scope annotation, so each
 * injection may run create again, which stays cheap because Retrofit caches parsed methods itself.
 */
package com.calvazo.android.common_networking.di

import com.calvazo.android.common_networking.remote.aws.AwsUploadService
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.comments.CommentsService
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import com.calvazo.android.common_networking.remote.trending.TrendingService
import com.calvazo.android.common_networking.remote.user.UserService
import com.calvazo.android.common_networking.remote.user_actions.UserActionsService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create

@Module
class NetworkingServicesModule {

    /**
     * The reified create extension takes its type from the declared return type, so this amounts
     * to create(AppVersionUpdateService::class.java); changing the return type changes which
     * interface is built.
     */
    @Provides
    fun provideAppVersionUpdateService(retrofit: Retrofit)
            : AppVersionUpdateService {
        return retrofit.create()
    }

    /**
     * Errors in an interface's annotations surface when one of its methods is first called, not
     * here, unless the Retrofit was built to validate eagerly.
     */
    @Provides
    fun provideAwsUploadService(retrofit: Retrofit)
            : AwsUploadService {
        return retrofit.create()
    }

    @Provides
    fun provideBillingService(retrofit: Retrofit)
            : BillingService {
        return retrofit.create()
    }

    @Provides
    fun provideCaptchaCheckService(retrofit: Retrofit)
            : CaptchaCheckService {
        return retrofit.create()
    }

    @Provides
    fun provideClerkService(retrofit: Retrofit)
            : ClerkService {
        return retrofit.create()
    }

    @Provides
    fun provideClipService(
        retrofit: Retrofit
    ): ClipsService {
        return retrofit.create()
    }

    @Provides
    fun provideCommentsService(retrofit: Retrofit)
            : CommentsService {
        return retrofit.create()
    }

    @Provides
    fun provideDiscoverService(retrofit: Retrofit)
            : DiscoverService {
        return retrofit.create()
    }

    @Provides
    fun provideFeedService(retrofit: Retrofit)
            : FeedService {
        return retrofit.create()
    }

    /**
     * GenService and GenerateService are distinct types with separate bindings; Dagger allows one
     * binding per type, so a second provider of either in the same component fails the build.
     */
    @Provides
    fun provideGenService(retrofit: Retrofit)
            : GenService {
        return retrofit.create()
    }

    @Provides
    fun provideGenerateService(retrofit: Retrofit)
            : GenerateService {
        return retrofit.create()
    }

    @Provides
    fun provideNotificationService(retrofit: Retrofit)
            : NotificationService {
        return retrofit.create()
    }

    @Provides
    fun providePlaylistReactionService(retrofit: Retrofit)
            : PlaylistReactionService {
        return retrofit.create()
    }

    @Provides
    fun providePlaylistService(retrofit: Retrofit)
            : PlaylistService {
        return retrofit.create()
    }

    @Provides
    fun provideProfilesService(retrofit: Retrofit)
            : ProfilesService {
        return retrofit.create()
    }

    @Provides
    fun provideRecommendStyleService(retrofit: Retrofit)
            : RecommendStylesService {
        return retrofit.create()
    }

    @Provides
    fun provideSearchService(retrofit: Retrofit)
            : SearchService {
        return retrofit.create()
    }

    /**
     * Relative paths in this interface, like every other here, resolve against the shared Retrofit
     * base URL.
     */
    @Provides
    fun provideSessionConfigurationService(
        retrofit: Retrofit
    ): SessionConfigService {
        return retrofit.create()
    }

    @Provides
    fun provideShareLinkService(retrofit: Retrofit)
            : ShareLinkService {
        return retrofit.create()
    }

    @Provides
    fun provideTrendingService(retrofit: Retrofit)
            : TrendingService {
        return retrofit.create()
    }

    /**
     * Being internal only limits direct Kotlin calls from other modules; the binding still reaches
     * any injection site in the component.
     */
    @Provides
    internal fun provideUserActionsService(retrofit: Retrofit)
            : UserActionsService {
        return retrofit.create()
    }

    @Provides
    internal fun provideUserService(retrofit: Retrofit)
            : UserService {
        return retrofit.create()
    }
}
