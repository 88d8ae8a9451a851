package app.di
class AppComponent { val mediaLibrarySessionProvider = javax.inject.Provider<Any> { Any() }; val mediaManagerProvider = mediaLibrarySessionProvider; val mediaAnalyticsManagerProvider = mediaLibrarySessionProvider }
class ConfigProvider(val appComponent: AppComponent) : app.playback.PlaybackConfig
