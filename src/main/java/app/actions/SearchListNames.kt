package app.actions

import app.playlist.ui.PlaceholderLambda

/** The per-index lambda of a lazy list's items (Consumer) under the name the search list uses. */
typealias ItemsContentType = Consumer

/** The search list's content types (each null, as PlaceholderLambda's), under the names it reads. */
val PlaceholderLambda.Companion.songType: PlaceholderLambda get() = firstNull
val PlaceholderLambda.Companion.userType: PlaceholderLambda get() = secondNull
val PlaceholderLambda.Companion.playlistType: PlaceholderLambda get() = thirdNull
