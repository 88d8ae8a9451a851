/*
 * Implements a Kotlin no-argument function whose result depends on the kind fixed at construction.
 * Kinds 0 and 1 drain the service registry's fetchers or decoders into read-only lists, and
 * LazyServices wraps these two kinds in lazy holders so the registry is queried on first access.
 * Kind 2 returns the boxed integer 10. Every other kind returns the serializer of one singleton
 * navigation destination object.
 */
package cache;

import kotlin.jvm.functions.Function0;

import coil3.util.ServiceLoaderComponentRegistry;

import kotlin.sequences.SequencesKt;

import java.util.Collections;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;


// Cases 0 and 1 load service components; the remaining cases build navigation destination serializers.
public final class DestinationProvider implements Function0<Object> {

    /**
     * Set once in the constructor and read on every invoke; the same instance always takes the
     * same branch.
     */
    public final int kind;

    public DestinationProvider(int kind) { this.kind = kind; }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Iterator iterator = null;
                // Only obtaining the iterator is guarded. Any Throwable here, errors included, is
                // rethrown as ServiceConfigurationError with the original as its cause and its
                // message. Anything thrown while toList later drains the sequence is outside this
                // try and propagates as it is.
                try {
                    iterator = ServiceLoaderComponentRegistry.INSTANCE.getFetchers().iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is consumed exactly once here. Calling invoke again asks the
                // registry for a fresh iterator. The list is wrapped so callers cannot add to or
                // remove from it.
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 1: {
                Iterator iterator2 = null;
                try {
                    iterator2 = ServiceLoaderComponentRegistry.INSTANCE.getDecoders().iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(iterator2)));
            }
            case 2: {
                // This kind yields an Integer rather than a serializer, so a caller using kind 2
                // must expect that type.
                return 10;
            }
            case 3: {
                // From here on, each case differs only in which destination object's serializer it
                // returns. The case number is the sole selector, so renumbering cases changes what
                // existing callers receive.
                return NavDestination.BillingNav.BillingNavGraphDestination.INSTANCE.serializer();
            }
            case 4: {
                return NavDestination.BillingNav.BillingOptionsScreenDestination.INSTANCE.serializer();
            }
            case 5: {
                return NavDestination.BillingNav.BillingStripeRedirect.INSTANCE.serializer();
            }
            case 6: {
                return NavDestination.BillingNav.BillingTopUpScreenDestination.INSTANCE.serializer();
            }
            case 7: {
                return NavDestination.BillingNav.ContactUsDestination.INSTANCE.serializer();
            }
            case 8: {
                return NavDestination.BillingNav.PrivacyPolicyDestination.INSTANCE.serializer();
            }
            case 9: {
                return NavDestination.BillingNav.TermsDestination.INSTANCE.serializer();
            }
            case 10: {
                return NavDestination.Create.CreateScreenModeSelectionDestination.INSTANCE.serializer();
            }
            case 11: {
                return NavDestination.HomeNav.ExploreScreenDestination.INSTANCE.serializer();
            }
            case 12: {
                return NavDestination.HomeNav.ExploreSearchScreenDestination.INSTANCE.serializer();
            }
            case 13: {
                return NavDestination.HomeNav.HomeScreenDestination.INSTANCE.serializer();
            }
            case 14: {
                return NavDestination.HomeNav.LibraryScreenDestination.INSTANCE.serializer();
            }
            case 15: {
                return NavDestination.HomeNav.LibrarySearchScreenDestination.INSTANCE.serializer();
            }
            case 16: {
                return NavDestination.HomeNav.MyProfileScreenDestination.INSTANCE.serializer();
            }
            case 17: {
                return NavDestination.HomeNav.NotificationScreenDestination.INSTANCE.serializer();
            }
            case 18: {
                return NavDestination.HomeNav.PlaylistsCollectionScreenDestination.INSTANCE.serializer();
            }
            case 19: {
                return NavDestination.Landing.InputPhoneNumberDestination.INSTANCE.serializer();
            }
            case 20: {
                return NavDestination.Landing.LandingNavGraphDestination.INSTANCE.serializer();
            }
            case 21: {
                return NavDestination.Landing.PrivacyPolicyDestination.INSTANCE.serializer();
            }
            case 22: {
                return NavDestination.Landing.TermsDestination.INSTANCE.serializer();
            }
            case 23: {
                return NavDestination.Landing.WelcomeScreenDestination.INSTANCE.serializer();
            }
            case 24: {
                return NavDestination.LoggedInNav.OmniScreenDestination.INSTANCE.serializer();
            }
            case 25: {
                return NavDestination.LoggedOutNav.LoggedOutNavGraphDestination.INSTANCE.serializer();
            }
            case 26: {
                return NavDestination.Onboarding.AllowNotificationsScreenDestination.INSTANCE.serializer();
            }
            case 27: {
                return NavDestination.Onboarding.OnboardingNavGraphDestination.INSTANCE.serializer();
            }
            case 28: {
                return NavDestination.Onboarding.UsernameHandleScreenDestination.INSTANCE.serializer();
            }
            // Reached by any kind not matched above, including negative values and values of 29 or
            // more, so an out-of-range kind still returns a serializer rather than failing.
            default: {
                return NavDestination.Onboarding.WhatsYourNameScreenDestination.INSTANCE.serializer();
            }
        }
    }
}
