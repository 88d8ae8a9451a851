package app.prefs

/** The app's theme; stored by name, SYSTEM following the device. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
