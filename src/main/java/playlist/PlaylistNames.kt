package playlist

/** The add-to-playlist sheet's view model and its null content type under the names ScreenLambda (kind 18) uses. */
typealias PlaylistViewModel = app.playlist.PlaylistViewModel

object NullLambda {
    /**
     * The same object as app.playlist.NullLambda, held in a static field.
     */
    @JvmField val INSTANCE: (Any?) -> Any? = app.playlist.NullLambda
}
