/*
 * Fills a table indexed by SearchTypeEnum ordinal with 1 for PublicSong, 2 for User and 3 for
 * Playlist, the same values as the other two lookup classes.
 */
package app.playlist.ui;

import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum;

/** Maps SearchTypeEnum ordinals to switch case labels. */
public abstract class SearchTypeSwitchMap {
    public static final int[] $SwitchMap$com$suno$android$common_networking$remote$entities$SearchTypeEnum;

    static {
        int[] is = new int[SearchTypeEnum.values().length];
        // Because each assignment catches NoSuchFieldError on its own, one absent constant does
        // not block the others, and its slot stays 0.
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
