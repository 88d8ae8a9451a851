/*
 * Maps Priority constants to small integers and back. A HashMap handles Priority to value and a
 * SparseArray handles the reverse, both filled once at class load from the same three pairs.
 * toPriorityValue and fromPriorityValue throw for anything outside those pairs rather than
 * returning a default.
 */
package work.priority;

import android.support.v4.media.c_2;
import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public abstract class PriorityMapping {

    public static final HashMap<Priority, Integer> valueByPriority;
    public static final SparseArray<Priority> priorityByValue;

    static {
        priorityByValue = new SparseArray<>();
        valueByPriority = new HashMap<>();
        valueByPriority.put(Priority.DEFAULT,  0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST,  2);

        // Derives the reverse table from the forward map, so a pair added to valueByPriority
        // becomes available in both directions.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /** Returns the integer value mapped to the given priority. */
    public static int toPriorityValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromPriorityValue(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            // For example, value 3 has no entry and throws here, while 0, 1 and 2 map back to
            // DEFAULT, VERY_LOW and HIGHEST.
            throw new IllegalArgumentException(c_2.k(priorityValue, "Unknown Priority for value "));
        }
        return priority;
    }
}
