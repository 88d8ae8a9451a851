/*
 * Immutable holder for two PairElement values and an int index, all stored as given without null
 * checks.
 */
package util.pair;

public final class PairWithIndex {
    public final PairElement first;
    public final PairElement second;
    public final int index;

    public PairWithIndex(PairElement first, PairElement second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
