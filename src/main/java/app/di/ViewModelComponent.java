/*
 * Per-view-model component, built with a saved-state handle. It holds one switching provider per
 * id, each tied to the application component and to this instance. Hilt's view model factory asks
 * it for the map from view model class to provider. The ids in that map follow the position of
 * each class name in ViewModelKeyMap.viewModelNames, with id 22 held back for the processor
 * factory. The assisted map is empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * Holds the SavedStateHandle given to the constructor. It is null when ViewModelKeyMap's
     * builder was built without a handle being set.
     */
    public final SavedStateHandle viewModelStoreOwner;
    public final SwitchingProvider switchingProvider0;
    public final SwitchingProvider switchingProvider1;
    public final SwitchingProvider switchingProvider2;
    public final SwitchingProvider switchingProvider3;
    public final SwitchingProvider switchingProvider4;
    public final SwitchingProvider switchingProvider5;
    public final SwitchingProvider switchingProvider6;
    public final SwitchingProvider switchingProvider7;
    public final SwitchingProvider switchingProvider8;
    public final SwitchingProvider switchingProvider9;
    public final SwitchingProvider switchingProvider10;
    public final SwitchingProvider switchingProvider11;
    public final SwitchingProvider switchingProvider12;
    public final SwitchingProvider switchingProvider13;
    public final SwitchingProvider switchingProvider14;
    public final SwitchingProvider switchingProvider15;
    public final SwitchingProvider switchingProvider16;
    public final SwitchingProvider switchingProvider17;
    public final SwitchingProvider switchingProvider18;
    public final SwitchingProvider switchingProvider19;
    public final SwitchingProvider switchingProvider20;
    /**
     * The only provider here wrapped in DoubleCheck, so every get() within this component returns
     * the same instance built from id 22. The other switching providers are used as they are.
     */
    public final Provider processorFactory;
    public final SwitchingProvider switchingProvider21;
    public final SwitchingProvider switchingProvider23;
    public final SwitchingProvider switchingProvider24;
    public final SwitchingProvider switchingProvider25;
    public final SwitchingProvider switchingProvider26;
    public final SwitchingProvider switchingProvider27;
    public final SwitchingProvider switchingProvider28;
    public final SwitchingProvider switchingProvider29;
    public final SwitchingProvider switchingProvider30;
    public final SwitchingProvider switchingProvider31;
    public final SwitchingProvider switchingProvider32;
    public final SwitchingProvider switchingProvider33;
    public final SwitchingProvider switchingProvider34;
    public final SwitchingProvider switchingProvider35;
    public final SwitchingProvider switchingProvider36;
    public final SwitchingProvider switchingProvider37;
    public final SwitchingProvider switchingProvider38;
    public final SwitchingProvider switchingProvider39;
    public final SwitchingProvider switchingProvider40;
    public final SwitchingProvider switchingProvider41;
    public final SwitchingProvider switchingProvider42;
    public final SwitchingProvider switchingProvider43;
    public final SwitchingProvider switchingProvider44;

    public ViewModelComponent(AppComponent appComponent, ComponentImpl componentImpl, SavedStateHandle viewModelStoreOwner) {
        this.appComponent = appComponent;
        this.viewModelStoreOwner = viewModelStoreOwner;
        // Each field number matches its provider's id. The exception is processorFactory, which
        // holds id 22 and is built before switchingProvider21.
        this.switchingProvider0 = new SwitchingProvider(appComponent, this, 0);
        this.switchingProvider1 = new SwitchingProvider(appComponent, this, 1);
        this.switchingProvider2 = new SwitchingProvider(appComponent, this, 2);
        this.switchingProvider3 = new SwitchingProvider(appComponent, this, 3);
        this.switchingProvider4 = new SwitchingProvider(appComponent, this, 4);
        this.switchingProvider5 = new SwitchingProvider(appComponent, this, 5);
        this.switchingProvider6 = new SwitchingProvider(appComponent, this, 6);
        this.switchingProvider7 = new SwitchingProvider(appComponent, this, 7);
        this.switchingProvider8 = new SwitchingProvider(appComponent, this, 8);
        this.switchingProvider9 = new SwitchingProvider(appComponent, this, 9);
        this.switchingProvider10 = new SwitchingProvider(appComponent, this, 10);
        this.switchingProvider11 = new SwitchingProvider(appComponent, this, 11);
        this.switchingProvider12 = new SwitchingProvider(appComponent, this, 12);
        this.switchingProvider13 = new SwitchingProvider(appComponent, this, 13);
        this.switchingProvider14 = new SwitchingProvider(appComponent, this, 14);
        this.switchingProvider15 = new SwitchingProvider(appComponent, this, 15);
        this.switchingProvider16 = new SwitchingProvider(appComponent, this, 16);
        this.switchingProvider17 = new SwitchingProvider(appComponent, this, 17);
        this.switchingProvider18 = new SwitchingProvider(appComponent, this, 18);
        this.switchingProvider19 = new SwitchingProvider(appComponent, this, 19);
        this.switchingProvider20 = new SwitchingProvider(appComponent, this, 20);
        this.processorFactory = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 22));
        this.switchingProvider21 = new SwitchingProvider(appComponent, this, 21);
        this.switchingProvider23 = new SwitchingProvider(appComponent, this, 23);
        this.switchingProvider24 = new SwitchingProvider(appComponent, this, 24);
        this.switchingProvider25 = new SwitchingProvider(appComponent, this, 25);
        this.switchingProvider26 = new SwitchingProvider(appComponent, this, 26);
        this.switchingProvider27 = new SwitchingProvider(appComponent, this, 27);
        this.switchingProvider28 = new SwitchingProvider(appComponent, this, 28);
        this.switchingProvider29 = new SwitchingProvider(appComponent, this, 29);
        this.switchingProvider30 = new SwitchingProvider(appComponent, this, 30);
        this.switchingProvider31 = new SwitchingProvider(appComponent, this, 31);
        this.switchingProvider32 = new SwitchingProvider(appComponent, this, 32);
        this.switchingProvider33 = new SwitchingProvider(appComponent, this, 33);
        this.switchingProvider34 = new SwitchingProvider(appComponent, this, 34);
        this.switchingProvider35 = new SwitchingProvider(appComponent, this, 35);
        this.switchingProvider36 = new SwitchingProvider(appComponent, this, 36);
        this.switchingProvider37 = new SwitchingProvider(appComponent, this, 37);
        this.switchingProvider38 = new SwitchingProvider(appComponent, this, 38);
        this.switchingProvider39 = new SwitchingProvider(appComponent, this, 39);
        this.switchingProvider40 = new SwitchingProvider(appComponent, this, 40);
        this.switchingProvider41 = new SwitchingProvider(appComponent, this, 41);
        this.switchingProvider42 = new SwitchingProvider(appComponent, this, 42);
        this.switchingProvider43 = new SwitchingProvider(appComponent, this, 43);
        this.switchingProvider44 = new SwitchingProvider(appComponent, this, 44);
    }

    /**
     * The view models by class name, as the activity component's keys name them: the keys are in
     * id order, so the n-th key is built by the provider with id n (22, the processor factory, is
     * not a view model).
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Walks the names in the order viewModelNames inserts them, which ImmutableMap keeps.
        // Trace: the first 22 names take ids 0 to 21. At the 23rd name the id is 22, so it is
        // bumped and that name gets 23, the 24th gets 24, and so on. Inserting or removing a name
        // there shifts the id of every later name.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        int id = 0;
        for (String name : ViewModelKeyMap.viewModelNames().keySet()) {
            // Checked before every put, but the id equals 22 only once, since it only grows.
            if (id == 22) id++;
            // New SwitchingProviders are made on each call rather than taken from the fields, so
            // two calls hand out different provider objects. The raw cast lets them sit in a map
            // typed to ViewModel providers.
            map.put(name, (Provider) new SwitchingProvider(appComponent, this, id++));
        }
        // LazyClassKeyMap lets Hilt look entries up by Class while this map is keyed by name
        // strings.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model here is created through an assisted factory.
        return Collections.emptyMap();
    }
}
