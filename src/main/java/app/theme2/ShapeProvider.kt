package app.theme2

/**
 * The shapes ThemeDefaults.SunoTheme provides through ThemeDefaults.localDpLarge. No screen reads
 * a shape from it yet.
 */
class ShapeProvider
