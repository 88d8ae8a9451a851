/*
 * Playback service component that holds only the application component it was built from.
 */
package app.di;

import app.playback.PlaybackConfig;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ConfigProvider implements PlaybackConfig, ServiceComponent, GeneratedComponent {
    public final AppComponent appComponent;

    public ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
