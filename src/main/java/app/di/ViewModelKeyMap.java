/*
 * Activity component. It gives Hilt's default view model factory the set of view model class names
 * and a builder for ViewModelComponent, and it fills the main activity's one injected field from
 * the application component. ViewModelComponent also walks these class names to assign provider
 * ids, so the order of entries is part of the contract between the two classes.
 */
package app.di;

import push.PushNotificationHandler;
import app.viewmodel2.MainActivityInjector;
import com.calvazo.android.MainActivity;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import androidx.lifecycle.SavedStateHandle;
import java.util.Map;

public final class ViewModelKeyMap implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, MainActivityInjector, GeneratedComponent {
    public final AppComponent appComponent;
    public final ComponentImpl subComponent;

    public ViewModelKeyMap(AppComponent appComponent, ComponentImpl subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    /**
     * Rebuilt from a fresh name map on every call. getHiltInternalFactoryFactory and
     * getViewModelKeys both go through here.
     */
    public final Map<Class<?>, Boolean> viewModelKeys() {
        return LazyClassKeyMap.of(viewModelNames());
    }

    /** The view models' class names, in the order of their ids in SwitchingProvider. */
    public static Map<String, Boolean> viewModelNames() {
        Preconditions.checkArgument(44 >= 0, "expectedSize");
        // ImmutableMap keeps insertion order, which is what gives the entry order its meaning.
        // build() throws IllegalArgumentException if the same name is put twice, so each class
        // name may appear only once.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(44);
        // Every value is TRUE; ViewModelComponent reads only the keys.
        Boolean booleanTrue = Boolean.TRUE;
        // Position in this list decides the provider id: this first entry is built by id 0.
        builder.put("app.playlist.PlaylistViewModel", booleanTrue);
        builder.put("app.notifications2.NotificationsViewModel", booleanTrue);
        builder.put("app.billing.BillingViewModel", booleanTrue);
        builder.put("app.paywall.BillingViewModel", booleanTrue);
        builder.put("app.credits.CreditsViewModel", booleanTrue);
        builder.put("app.comments2.CommentViewModel", booleanTrue);
        builder.put("placeholder.PlaceholderViewModel", booleanTrue);
        builder.put("recording.RecordViewModel", booleanTrue);
        builder.put("app.capture.CameraViewModel", booleanTrue);
        builder.put("app.ui.create.CreateViewModel", booleanTrue);
        builder.put("app.ui.create.AnalyticsViewModel", booleanTrue);
        builder.put("app.generation.CreateScreenViewModel", booleanTrue);
        builder.put("app.ui.screen.ProfileViewModel", booleanTrue);
        builder.put("app.discover.DiscoverViewModel", booleanTrue);
        builder.put("app.playlist.ui.SearchViewModel", booleanTrue);
        builder.put("app.home.HomeViewModel", booleanTrue);
        builder.put("app.navigation.onboarding.LandingViewModel", booleanTrue);
        builder.put("app.feed.MySongsViewModel", booleanTrue);
        builder.put("app.songs.OfflineViewModel", booleanTrue);
        builder.put("app.main.MainViewModel", booleanTrue);
        builder.put("authflow.AuthFlowViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel", booleanTrue);
        // Position 22 in this list, so ViewModelComponent gives it id 23 rather than 22. Every
        // entry from here down maps to its position plus one.
        builder.put("com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel", booleanTrue);
        builder.put("app.viewmodel2.MainViewModel", booleanTrue);
        builder.put("app.clip.SongDetailViewModel", booleanTrue);
        builder.put("camera.avatar.CameraViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer", booleanTrue);
        builder.put("app.navigation.onboarding.RegistrationViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel", booleanTrue);
        builder.put("app.onboarding.welcome.PlaylistViewModel", booleanTrue);
        builder.put("app.playlist.ui2.PlaylistViewModel", booleanTrue);
        builder.put("app.actions.AnalyticsViewModel", booleanTrue);
        builder.put("app.actions.ProfileViewModel", booleanTrue);
        builder.put("inbox.InboxViewModel", booleanTrue);
        builder.put("app.flow2.AppViewModel", booleanTrue);
        builder.put("app.theme.ThemeViewModel", booleanTrue);
        builder.put("app.onboarding.callbacks.AnalyticsViewModel", booleanTrue);
        builder.put("app.account.AccountViewModel", booleanTrue);
        builder.put("player.PlayerViewModel", booleanTrue);
        builder.put("songlist.SongListViewModel", booleanTrue);
        builder.put("ui.compose3.AppVersionPromptViewModel", booleanTrue);
        builder.put("com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor", booleanTrue);
        builder.put("compose.ComposeViewModel", booleanTrue);
        // Last entry, at position 45, which ViewModelComponent pairs with id 46. Names appended
        // below get the next ids, while names inserted above shift every later id.
        builder.put("app.ui.country.CountryPickerViewModel", booleanTrue);
        ImmutableMap<String, Boolean> result = builder.build();
        return result;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call passes a freshly built key map and a new component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelKeys();
    }

    /** Builds a view model's component from the handle Hilt's factory gives it. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Holds the last handle set. build() passes it on as it is, so a build with no prior
            // savedStateHandle call passes null.
            SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                handle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                // The lifecycle is ignored and never reaches ViewModelComponent.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build() creates a new ViewModelComponent, so its memoized processor factory
                // lives only as long as that component.
                return new ViewModelComponent(appComponent, subComponent, handle);
            }
        };
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // The only field this injector sets on the activity, read from the application component's
        // pushNotificationHandler provider.
        activity.brazeManager = (PushNotificationHandler) appComponent.pushNotificationHandler.get();
    }
}
