package app.sheets

/** The coroutine scope a sheet's actions run in, under the name PlaylistScreenLambda uses. */
typealias SheetScope = kotlinx.coroutines.CoroutineScope
