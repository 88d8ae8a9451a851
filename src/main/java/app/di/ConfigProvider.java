package app.di;

import app.playback.PlaybackConfig;

import component.ComponentMarker;

/**
 * Playback config binding. It only holds the app component.
 */
public final class ConfigProvider implements PlaybackConfig, ComponentMarker {
    public final AppComponent appComponent;

    public ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
