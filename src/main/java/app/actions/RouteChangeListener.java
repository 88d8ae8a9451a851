/*
 * Navigation listener that reports each new destination's route as a screen visit to an analytics
 * manager owned by a view model. The $r8$classId chosen at construction decides which concrete
 * view model type target is cast to and how its manager is fetched. The manager is then cast to
 * AnalyticsManager2 for trackScreenVisit.
 */
package app.actions;

import android.os.Bundle;

import analytics.AnalyticsManager2;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class RouteChangeListener implements NavController.OnDestinationChangedListener {
    public final int $r8$classId;
    public final ViewModel target;

    /**
     * Selector and view model must match: a target of the wrong type for its selector throws
     * ClassCastException on the first destination change.
     */
    public RouteChangeListener(ViewModel viewModel, int i) {
        $r8$classId = i;
        target = viewModel;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        switch ($r8$classId) {
            case 0:
                // The route string is passed through unchanged, so screens are told apart only by
                // their route.
                String str = navDestination.getRoute();
                ((AnalyticsManager2) ((AnalyticsViewModel) target).getAnalytics()).trackScreenVisit(str);
                break;
            case 1:
                String str2 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.onboarding.callbacks.AnalyticsViewModel) target).getAnalyticsManager()).trackScreenVisit(str2);
                break;
            case 2:
                String str3 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.billing.BillingViewModel) target).getAnalyticsManager()).trackScreenVisit(str3);
                break;
            case 3:
                String str4 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.navigation.onboarding.LandingViewModel) target).getAnalyticsManager()).trackScreenVisit(str4);
                break;
            case 4:
                String str5 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.navigation.onboarding.RegistrationViewModel) target).getAnalyticsManager()).trackScreenVisit(str5);
                break;
            case 5:
                String str6 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.flow2.AppViewModel) target).getAnalyticsManager()).trackScreenVisit(str6);
                break;
            case 6:
                String str7 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.main.MainViewModel) target).getAnalyticsManager()).trackScreenVisit(str7);
                break;
            case 7:
                String str8 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.tracking.TrackingViewModel) target).getAnalyticsManager()).trackScreenVisit(str8);
                break;
            // This branch reads the analytics field directly instead of calling a getter.
            case 8:
                String str9 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.ui.create.AnalyticsViewModel) target).analytics).trackScreenVisit(str9);
                break;
            // Selector 9 and any other unlisted value treat target as a HomeViewModel.
            default:
                String str10 = navDestination.getRoute();
                ((AnalyticsManager2) ((app.home.HomeViewModel) target).getAnalyticsManager()).trackScreenVisit(str10);
                break;
        }
    }
}
