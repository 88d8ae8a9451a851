/*
 * Exposes CreationExtras.Empty as a static field for Java callers.
 */
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField val instance: CreationExtras = CreationExtras.Empty
}
