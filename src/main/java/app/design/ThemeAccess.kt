package app.design

import app.theme2.ThemeDefaults

// The theme's locals under the names this package's callers read.

val LocalAppColors = ThemeDefaults.localDpSmall
/**
 * Typography comes from localDpMedium, while the colours beside it come from localDpSmall.
 */
val LocalAppTypography = ThemeDefaults.localDpMedium
