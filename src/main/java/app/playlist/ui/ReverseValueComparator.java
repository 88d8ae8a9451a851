/*
 * Sorts SongListData items by createdAt in reverse, by passing the second item's value first to
 * compareValues.
 */
package app.playlist.ui;

import app.model.SongListData;
import app.task.Comparisons;

import java.util.Comparator;

public final class ReverseValueComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {
        return Comparisons.compareValues(
                ((SongListData) object2).getCreatedAt(),
                ((SongListData) object1).getCreatedAt()
        );
    }
}
