package app.playlist.ui2

/** The playlist screen's fixed slots under the name ScreenComposables (kind 0, the delete dialog's confirm button) uses. */
object PlaylistComposables {
    /** The confirm button's label (Slots.SLOT_BODY: "Delete"). */
    @JvmField val buttonContent = Slots.SLOT_BODY
}
