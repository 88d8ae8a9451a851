package cache;

import functions.ClickCallback;

import decode.DecoderServiceProvider;

import sequences.SequenceUtils;

import collections.ListUtils;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import fetch.FetcherServiceProvider;

// Cases 0 and 1 load service components; the remaining cases build navigation destination serializers.
public final class DestinationProvider implements ClickCallback {

    public final int kind;

    public DestinationProvider(int kind) { this.kind = kind; }


    /**
     * Returns a different kind of object for each kind value; callers cast by the kind they
     * constructed with.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Iterator iterator = null;
                // Construction failures are rethrown as ServiceConfigurationError, the error type
                // ServiceLoader uses for provider problems.
                try {
                    iterator = Arrays.asList(new FetcherServiceProvider()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The single provider is wrapped as an immutable one-element list.
                return ListUtils.toImmutableList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
            }
            case 1: {
                Iterator iterator2 = null;
                try {
                    iterator2 = Arrays.asList(new DecoderServiceProvider()).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                // Same shape as case 0, but for decoder providers.
                return ListUtils.toImmutableList(SequenceUtils.toList(SequenceUtils.asSequence(iterator2)));
            }
            case 2: {
                // Case 2 returns a plain integer rather than a list or serializer.
                return 10;
            }
            case 3: {
                // Cases 3 to 28 each map to one destination serializer; changing a number changes
                // which destination a caller gets.
                return NavDestination.BillingNav.BillingNavGraphDestination.createSerializer();
            }
            case 4: {
                return NavDestination.BillingNav.BillingOptionsScreenDestination.createSerializer();
            }
            case 5: {
                return NavDestination.BillingNav.BillingStripeRedirect.createSerializer();
            }
            case 6: {
                return NavDestination.BillingNav.BillingTopUpScreenDestination.createSerializer();
            }
            case 7: {
                return NavDestination.BillingNav.ContactUsDestination.createSerializer();
            }
            case 8: {
                return NavDestination.BillingNav.PrivacyPolicyDestination.createSerializer();
            }
            case 9: {
                return NavDestination.BillingNav.TermsDestination.createSerializer();
            }
            case 10: {
                return NavDestination.Create.CreateScreenModeSelectionDestination.createSerializer();
            }
            case 11: {
                return NavDestination.HomeNav.ExploreScreenDestination.createSerializer();
            }
            case 12: {
                return NavDestination.HomeNav.ExploreSearchScreenDestination.createSerializer();
            }
            case 13: {
                return NavDestination.HomeNav.HomeScreenDestination.createSerializer();
            }
            case 14: {
                return NavDestination.HomeNav.LibraryScreenDestination.createSerializer();
            }
            case 15: {
                return NavDestination.HomeNav.LibrarySearchScreenDestination.createSerializer();
            }
            case 16: {
                return NavDestination.HomeNav.MyProfileScreenDestination.createSerializer();
            }
            case 17: {
                return NavDestination.HomeNav.NotificationScreenDestination.createSerializer();
            }
            case 18: {
                return NavDestination.HomeNav.PlaylistsCollectionScreenDestination.createSerializer();
            }
            case 19: {
                return NavDestination.Landing.InputPhoneNumberDestination.createSerializer();
            }
            case 20: {
                return NavDestination.Landing.LandingNavGraphDestination.createSerializer();
            }
            case 21: {
                return NavDestination.Landing.PrivacyPolicyDestination.createSerializer();
            }
            case 22: {
                return NavDestination.Landing.TermsDestination.createSerializer();
            }
            case 23: {
                return NavDestination.Landing.WelcomeScreenDestination.createSerializer();
            }
            case 24: {
                return NavDestination.LoggedInNav.OmniScreenDestination.createSerializer();
            }
            case 25: {
                return NavDestination.LoggedOutNav.LoggedOutNavGraphDestination.createSerializer();
            }
            case 26: {
                return NavDestination.Onboarding.AllowNotificationsScreenDestination.createSerializer();
            }
            case 27: {
                return NavDestination.Onboarding.OnboardingNavGraphDestination.createSerializer();
            }
            case 28: {
                return NavDestination.Onboarding.UsernameHandleScreenDestination.createSerializer();
            }
            // Any kind above 28, and any negative kind, falls through to this serializer.
            default: {
                return NavDestination.Onboarding.WhatsYourNameScreenDestination.createSerializer();
            }
        }
    }
}
