package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty under the name the account destination uses. */
public final class CreationExtrasEmpty {
    /**
     * This is the shared empty instance, so no extras reach the view model factory.
     */
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    /**
     * The class only holds the constant and is never instantiated.
     */
    private CreationExtrasEmpty() {
    }
}
