package app.state;

import Qb.MutableStateFlow;
import Qb.e0_2;

/**
 * Holds one boolean state flow; it starts false, so readers see disabled until something sets it.
 */
public final class FlagHolder {
    public final MutableStateFlow enabledFlow = e0_2.c(Boolean.FALSE);
}
