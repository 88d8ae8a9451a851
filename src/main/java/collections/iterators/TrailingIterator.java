/*
 * Returns elements first from the k iterator built over _iterator and then from the array tail,
 * keeping its own position in the inherited field a. next takes from trie while it has more and
 * otherwise reads tail at a minus trie.b. previous reads tail while a exceeds trie.b and otherwise
 * steps trie back.
 */
package collections.iterators;

import java.util.NoSuchElementException;

import P0.a_2;
import P0.k;

public final class TrailingIterator extends a_2 {
    public final k trie;
    public final Object[] tail;

    public TrailingIterator(int index, int root, int level, Object[] _iterator, Object[] tail) {
        super(index, root);
        this.tail = tail;
        // Rounds root-1 down to a multiple of 32 (root 70 gives 69 & -32 = 64), and the index
        // handed to k is clamped to that value.
        int j = (root - 1) & -32;
        int indexLeaf = index > j ? j : index;
        this.trie = new k(_iterator, indexLeaf, j, level);
    }

    @Override
    public Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        k trie = this.trie;
        boolean trieIterHasNext = trie.hasNext();
        if (trieIterHasNext) {
            this.a++;
            return trie.next();
        }
        int offset = a++;
        return this.tail[offset - trie.b];
    }

    @Override
    public Object previous() {
        if (!hasPrevious())
            throw new NoSuchElementException();
        int j = this.a;
        k trie = this.trie;
        if (j > trie.b) {
            j--;
            this.a = j;
            return this.tail[j - trie.b];
        } else {
            this.a = j - 1;
            return trie.previous();
        }
    }
}
