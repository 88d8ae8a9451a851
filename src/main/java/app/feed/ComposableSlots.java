/*
 * Builds three Compose lambda holders once, when the class loads, wrapping the singleton
 * EmptyStateText, SongListItemContent and SpacerItemContent bodies.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlots {
    public static final ComposableLambda actionSlot;
    public static final ComposableLambda iconSlot;
    public static final ComposableLambda textSlot;

    static {
        EmptyStateText emptyStateText = EmptyStateText.INSTANCE;
        // The first argument is the lambda's group key and false means the lambda is not tracked.
        textSlot = ComposableLambdaKt.composableLambdaInstance(1055252734, false, emptyStateText);
        SongListItemContent songListItemContent = SongListItemContent.INSTANCE;
        iconSlot = ComposableLambdaKt.composableLambdaInstance(-264295632, false, songListItemContent);
        SpacerItemContent spacerItemContent = SpacerItemContent.INSTANCE;
        actionSlot = ComposableLambdaKt.composableLambdaInstance(-700421118, false, spacerItemContent);
    }
}
