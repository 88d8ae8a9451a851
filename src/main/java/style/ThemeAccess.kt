package style

// The theme's colours and text styles under the name this package's callers read.

typealias AppTheme = app.theme2.AppTheme
