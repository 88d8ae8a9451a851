/*
 * Activity-retained component. It keeps the application component, memoizes one retained lifecycle
 * object, and builds an activity component on each request that reaches both itself and the
 * application component.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final ComponentImpl self = this;
    public final AppComponent appComponent;
    public final Provider helperProvider;

    public ComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Memoized here, so getActivityRetainedLifecycle returns the same lifecycle object on
        // every call for this component, while each new ComponentImpl gets its own.
        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) helperProvider.get();
    }

    /** The activity's component: its view-model keys and MainActivity's injection. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity passed in is ignored. Each build() returns a new ViewModelKeyMap tied to
        // this retained component and to the application component.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ViewModelKeyMap build() {
                return new ViewModelKeyMap(appComponent, ComponentImpl.this);
            }
        };
    }
}
