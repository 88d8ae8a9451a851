/*
 * Equality needs three things: equal comparators, a true result from the comparator's matches on
 * both values, and equal owners. hashCode folds the same three parts with the usual 31 multiplier
 * and uses the comparator's hashOf for the value.
 */
package ui.image

import app.layout.flow.ValueComparator
import app.loader.Owner

class CacheKey(
    val value: Any?,
    val comparator: ValueComparator,
    val owner: Owner
) {

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else if (other is CacheKey) {
        comparator == other.comparator && comparator.matches(value, other.value) && owner == other.owner
    } else false

    override fun hashCode(): Int {
        var result = comparator.hashCode()
        result = 31 * result + comparator.hashOf(value)
        result = 31 * result + owner.hashCode()
        return result
    }
}
