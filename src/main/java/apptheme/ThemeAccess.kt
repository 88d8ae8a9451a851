package apptheme

// The theme's text styles and locals under the names this package's callers read.

typealias AppTypography = app.theme2.AppTypography
/**
 * Aliases only, so any change to the theme2 types shows through here.
 */
typealias ThemeLocals = app.theme2.ThemeLocals
