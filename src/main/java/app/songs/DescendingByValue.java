/*
 * Supplies the comparator that sorts song entries newest first when the result list is rebuilt.
 */
package app.songs;

import app.model.SongListData;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Orders songs by createdAt in descending order. */
public final class DescendingByValue implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Passing the second song first reverses the natural order; compareValues ranks null below
        // any value, so songs without a creation time sort last.
        return ComparisonsKt.compareValues(((SongListData) obj2).getCreatedAt(), ((SongListData) obj).getCreatedAt());
    }
}
