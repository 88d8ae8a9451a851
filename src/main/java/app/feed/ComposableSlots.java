package app.feed;

/**
 * Static holders wrapping each composable body once, so the same instance is reused on every
 * recomposition.
 */
public abstract class ComposableSlots {
    public static final T0.b_2 actionSlot;
    public static final T0.b_2 iconSlot;
    public static final T0.b_2 textSlot;

    static {
        EmptyStateText emptyStateText = EmptyStateText.INSTANCE;
        // The second argument is a fixed group key; changing it makes the runtime treat the slot
        // as new content.
        textSlot = new T0.b_2(false, 1055252734, emptyStateText);
        SongListItemContent songListItemContent = SongListItemContent.INSTANCE;
        iconSlot = new T0.b_2(false, -264295632, songListItemContent);
        SpacerItemContent spacerItemContent = SpacerItemContent.INSTANCE;
        actionSlot = new T0.b_2(false, -700421118, spacerItemContent);
    }
}
