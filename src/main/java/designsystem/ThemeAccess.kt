package designsystem

// The theme's text styles under the name this package's callers read.

typealias AppTypography = app.theme2.AppTypography
