package app.playlist.ui2

/** ScreenComposables under the name the inbox's follow rows construct it by (kind 4: the follow-back button). */
typealias RowContentLambda = ScreenComposables
