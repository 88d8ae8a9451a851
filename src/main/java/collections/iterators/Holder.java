package collections.iterators;

/** Mutable wrapper around a single value. */
public final class Holder {
    public Object value;

    public Holder(Object obj) {
        this.value = obj;
    }

    /**
     * Starts with value set to null.
     */
    public Holder() {
        this(null);
    }
}
