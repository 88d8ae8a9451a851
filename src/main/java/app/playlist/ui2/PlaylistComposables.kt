package app.playlist.ui2

/** The playlist screen's button label (its delete dialog's confirm), under the name ScreenComposables' kind 0 reads. */
object PlaylistComposables {
    /**
     * The same instance as Slots.SLOT_BODY, read when this object first loads.
     */
    @JvmField val buttonContent = Slots.SLOT_BODY
}
