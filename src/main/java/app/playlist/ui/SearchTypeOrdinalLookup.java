/*
 * Builds a lookup from SearchTypeEnum ordinals to the labels 1, 2 and 3 for PublicSong, User and
 * Playlist; any other constant keeps 0.
 */
package app.playlist.ui;

import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum;

/** Maps SearchTypeEnum ordinals to switch case labels. */
public abstract class SearchTypeOrdinalLookup {
    public static final int[] $SwitchMap$com$suno$android$common_networking$remote$entities$SearchTypeEnum;

    static {
        int[] is = new int[SearchTypeEnum.values().length];
        // Each entry is set in its own try block, so a constant missing from the enum at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            is[SearchTypeEnum.PublicSong.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SearchTypeEnum.User.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SearchTypeEnum.Playlist.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$suno$android$common_networking$remote$entities$SearchTypeEnum = is;
    }
}
