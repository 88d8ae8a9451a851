/*
 * Steps back and forth over either an Object array (kind 0) or one lone value (kind 1). The
 * inherited field a holds the current position, and the inherited hasNext and hasPrevious checks
 * make next and previous throw NoSuchElementException at either end. next reads at a and then
 * increments it, while previous decrements a and then reads, so a next followed by a previous
 * returns the same element.
 */
package collections.iterators;

import java.util.NoSuchElementException;

import P0.a_2;

public final class ArrayIterator extends a_2 {
    public final int kind;
    public final Object items;

    public ArrayIterator(int offset, int length, Object[] array) {
        super(offset, length);
        this.kind = 0;
        this.items = array;
    }

    /**
     * Passes 1 as the second superclass argument. In this mode next and previous return item
     * itself, whatever a holds.
     */
    public ArrayIterator(Object item, int index) {
        super(index, 1);
        this.kind = 1;
        this.items = item;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0: {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int position = super.a;
                super.a = position + 1;
                return ((Object[]) items)[position];
            }
            default:
                if (!hasNext())
                    throw new NoSuchElementException();
                super.a++;
                return items;
        }
    }

    @Override
    public Object previous() {
        switch (kind) {
            case 0: {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                int position = super.a - 1;
                super.a = position;
                return ((Object[]) items)[position];
            }
            default:
                if (!hasPrevious())
                    throw new NoSuchElementException();
                super.a--;
                return items;
        }
    }
}
