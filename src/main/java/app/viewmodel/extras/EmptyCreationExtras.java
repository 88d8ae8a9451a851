package app.viewmodel.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty under the name the settings graph uses. */
public final class EmptyCreationExtras {
    /**
     * The library's shared empty instance, holding no extras.
     */
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyCreationExtras() {
    }
}
