package app.graphics

// The app's fixed colours under the name this package's callers read.

typealias Palette = app.theme2.SunoColorPalette
