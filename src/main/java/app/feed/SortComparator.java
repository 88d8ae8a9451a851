/*
 * Comparator chosen by sortKey. Key 0 compares Clip objects by their createdAt text converted with
 * toDate; every other key compares SongListData by createdAt.
 */
package app.feed;

import app.model.SongListData;
import util.DateTextKt;
import com.calvazo.android.common_networking.remote.common.Clip;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int key) {
        this.sortKey = key;
    }

    // Every variant orders newest first
    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0:
                // Arguments are passed second before first, which gives descending order.
                // compareValues ranks null below any value, so items with a null date sort last.
                return ComparisonsKt.compareValues(DateTextKt.toDate(((Clip) second).getCreatedAt()), DateTextKt.toDate(((Clip) first).getCreatedAt()));
            case 1:
                return ComparisonsKt.compareValues(((SongListData) second).getCreatedAt(), ((SongListData) first).getCreatedAt());
            default:
                return ComparisonsKt.compareValues(((SongListData) second).getCreatedAt(), ((SongListData) first).getCreatedAt());
        }
    }
}
