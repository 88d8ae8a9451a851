/*
 * Single-method callback that receives an Android Bundle.
 */
package ui.bundle;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
