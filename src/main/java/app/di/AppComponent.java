package app.di;

import api.ApiClient;
import api.ServiceConfig;

import app.hcaptcha.OauthContinuation;

import com.calvazo.android.common_networking.di.NetworkingServicesModule;

import component.ComponentMarker;

import reports.ColumnKt;

import wiring.Hashing;

import scopes.AppEntry;
import scopes.AppScope;

import inject.Memoizer;
import inject.Provider;

import platform.ColorScheme;

/**
 * Application-scope dependency graph. Each provider field is built with an integer index that
 * selects which binding it produces. The number in the field name matches that index, so changing
 * one without the other wires the wrong dependency.
 */
public final class AppComponent implements RefreshContinuation, AppEntry, AppScope, ComponentMarker {
    public final auth.AuthState authState;
    public final ApiClient apiClient;
    public final NetworkingServicesModule networkingServicesModule;
    public final ServiceConfig serviceConfig;
    public final ColorScheme primaryColorScheme;
    public final ColorScheme secondaryColorScheme;
    public final OauthContinuation oauthContinuation;
    public final auth.AuthState secondAuthState;
    public final ColumnKt primaryColumn;
    public final ColorScheme tertiaryColorScheme;
    public final ColumnKt secondaryColumn;
    public final ServiceConfig secondaryServiceConfig;
    public final AppComponent self;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider3;
    public final Provider provider8;
    public final Provider provider7;
    public final Provider provider9;
    public final Provider provider12;
    public final Provider provider11;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider16;
    public final Provider provider15;
    public final Provider provider10;
    public final Provider provider6;
    public final Provider provider5;
    public final Provider provider4;
    public final Provider provider2;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider24;
    public final Provider provider23;
    public final Provider serviceProvider25;
    public final Provider serviceProvider27;
    public final Provider serviceProvider28;
    public final Provider serviceProvider26;
    public final Provider serviceProvider30;
    public final Provider serviceProvider29;
    public final Provider serviceProvider31;
    public final Provider serviceProvider32;
    public final Provider serviceProvider33;
    public final Provider serviceProvider34;
    public final Provider serviceProvider35;
    public final Provider serviceProvider38;
    public final Provider serviceProvider37;
    public final Provider serviceProvider36;
    public final Provider serviceProvider39;
    public final Provider serviceProvider40;
    public final Provider serviceProvider41;
    public final Provider serviceProvider42;
    public final Provider serviceProvider43;
    public final Provider serviceProvider44;
    public final Provider serviceProvider45;
    public final Provider serviceProvider47;
    public final Provider serviceProvider46;
    public final Provider serviceProvider52;
    public final Provider serviceProvider53;
    public final Provider provider51;
    public final Provider provider50;
    public final Provider provider49;
    public final Provider provider54;
    public final Provider provider48;
    public final Provider provider55;
    public final Provider provider56;
    public final Provider provider57;
    public final Provider provider58;
    public final Provider provider60;
    public final Provider provider59;
    public final Provider provider62;
    public final Provider provider61;
    public final Provider provider63;

    public AppComponent(ColorScheme primaryColorScheme, ApiClient apiClient, ColumnKt secondaryColumn, OauthContinuation oauthContinuation,
                        auth.AuthState secondAuthState, ServiceConfig secondaryServiceConfig, auth.AuthState authState,
                        ColumnKt primaryColumn, ServiceConfig serviceConfig, NetworkingServicesModule networkingServicesModule,
                        ColorScheme tertiaryColorScheme, ColorScheme secondaryColorScheme) {
        // self and every constructor argument are assigned before any provider is created.
        // Providers receive this while construction is still running.
        this.self = this;
        this.authState = authState;
        this.apiClient = apiClient;
        this.networkingServicesModule = networkingServicesModule;
        this.serviceConfig = serviceConfig;
        this.primaryColorScheme = primaryColorScheme;
        this.secondaryColorScheme = secondaryColorScheme;
        this.oauthContinuation = oauthContinuation;
        this.secondAuthState = secondAuthState;
        this.primaryColumn = primaryColumn;
        this.tertiaryColorScheme = tertiaryColorScheme;
        this.secondaryColumn = secondaryColumn;
        this.secondaryServiceConfig = secondaryServiceConfig;

        // Any provider that called get() during construction would see the provider fields
        // assigned after it still null. The creation order therefore has to follow the dependency
        // order.
        this.provider0 = Hashing.createProvider(this, 0);
        this.provider1 = Hashing.createProvider(this, 1);
        this.provider3 = Hashing.createProvider(this, 3);
        this.provider8 = Hashing.createProvider(this, 8);
        this.provider7 = Hashing.createProvider(this, 7);
        this.provider9 = Hashing.createProvider(this, 9);
        this.provider12 = Hashing.createProvider(this, 12);
        this.provider11 = Hashing.createProvider(this, 11);
        this.provider13 = Hashing.createProvider(this, 13);
        this.provider14 = Hashing.createProvider(this, 14);
        this.provider16 = Hashing.createProvider(this, 16);
        this.provider15 = Hashing.createProvider(this, 15);
        this.provider10 = Hashing.createProvider(this, 10);
        this.provider6 = Hashing.createProvider(this, 6);
        this.provider5 = Hashing.createProvider(this, 5);
        this.provider4 = Hashing.createProvider(this, 4);
        this.provider2 = Hashing.createProvider(this, 2);
        this.provider17 = Hashing.createProvider(this, 17);
        this.provider18 = Hashing.createProvider(this, 18);
        this.provider19 = Hashing.createProvider(this, 19);
        this.provider20 = Hashing.createProvider(this, 20);
        this.provider21 = Hashing.createProvider(this, 21);
        this.provider22 = Hashing.createProvider(this, 22);
        this.provider24 = Hashing.createProvider(this, 24);
        this.provider23 = Hashing.createProvider(this, 23);

        // These factories are wrapped by Memoizer, so repeated get() calls share one instance for
        // the life of this component. The Hashing providers above and below are not wrapped here.
        this.serviceProvider25 = Memoizer.memoize(new ServiceFactory(this, 25));
        this.serviceProvider27 = Memoizer.memoize(new ServiceFactory(this, 27));
        this.serviceProvider28 = Memoizer.memoize(new ServiceFactory(this, 28));
        this.serviceProvider26 = Memoizer.memoize(new ServiceFactory(this, 26));
        this.serviceProvider30 = Memoizer.memoize(new ServiceFactory(this, 30));
        this.serviceProvider29 = Memoizer.memoize(new ServiceFactory(this, 29));
        this.serviceProvider31 = Memoizer.memoize(new ServiceFactory(this, 31));
        this.serviceProvider32 = Memoizer.memoize(new ServiceFactory(this, 32));
        this.serviceProvider33 = Memoizer.memoize(new ServiceFactory(this, 33));
        this.serviceProvider34 = Memoizer.memoize(new ServiceFactory(this, 34));
        this.serviceProvider35 = Memoizer.memoize(new ServiceFactory(this, 35));
        this.serviceProvider38 = Memoizer.memoize(new ServiceFactory(this, 38));
        this.serviceProvider37 = Memoizer.memoize(new ServiceFactory(this, 37));
        this.serviceProvider36 = Memoizer.memoize(new ServiceFactory(this, 36));
        this.serviceProvider39 = Memoizer.memoize(new ServiceFactory(this, 39));
        this.serviceProvider40 = Memoizer.memoize(new ServiceFactory(this, 40));
        this.serviceProvider41 = Memoizer.memoize(new ServiceFactory(this, 41));
        this.serviceProvider42 = Memoizer.memoize(new ServiceFactory(this, 42));
        this.serviceProvider43 = Memoizer.memoize(new ServiceFactory(this, 43));
        this.serviceProvider44 = Memoizer.memoize(new ServiceFactory(this, 44));
        this.serviceProvider45 = Memoizer.memoize(new ServiceFactory(this, 45));
        this.serviceProvider47 = Memoizer.memoize(new ServiceFactory(this, 47));
        this.serviceProvider46 = Memoizer.memoize(new ServiceFactory(this, 46));
        this.serviceProvider52 = Memoizer.memoize(new ServiceFactory(this, 52));
        this.serviceProvider53 = Memoizer.memoize(new ServiceFactory(this, 53));

        // Created after the memoized services, which keeps those services assigned by the time
        // these are built.
        this.provider51 = Hashing.createProvider(this, 51);
        this.provider50 = Hashing.createProvider(this, 50);
        this.provider49 = Hashing.createProvider(this, 49);
        this.provider54 = Hashing.createProvider(this, 54);
        this.provider48 = Hashing.createProvider(this, 48);
        this.provider55 = Hashing.createProvider(this, 55);
        this.provider56 = Hashing.createProvider(this, 56);
        this.provider57 = Hashing.createProvider(this, 57);
        this.provider58 = Hashing.createProvider(this, 58);
        this.provider60 = Hashing.createProvider(this, 60);
        this.provider59 = Hashing.createProvider(this, 59);
        this.provider62 = Hashing.createProvider(this, 62);
        this.provider61 = Hashing.createProvider(this, 61);
        this.provider63 = Hashing.createProvider(this, 63);
    }
}
