/*
 * An Ordering that hands compare, equality, hashing and toString to one wrapped ElementComparator,
 * so two such orderings are equal exactly when their comparators are.
 */
package app.collect;

import app.compare.ElementComparator;

import java.io.Serializable;

public final class ComparatorOrdering extends Ordering implements Serializable {
    public final ElementComparator comparator;

    public ComparatorOrdering(ElementComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any other type is unequal, even if it sorts the same way.
        if (object instanceof ComparatorOrdering) {
            ComparatorOrdering that = (ComparatorOrdering) object;
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
