package app.songs;

import app.model.SongListData;

import java.util.Comparator;

/** Orders songs by createdAt in descending order. */
public final class DescendingByValue implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, second before first, so newer createdAt values sort first.
        return B.c_2.j(((SongListData) obj2).createdAt, ((SongListData) obj).createdAt);
    }
}
