package util.pair;

/** One side of a {@link PairWithIndex}; nothing reads it through this type. */
public interface PairElement {}
