package V2;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty under its short name. */
public final class a_2 {
    /**
     * Holds no entries, so a factory given these extras finds nothing in them.
     */
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
