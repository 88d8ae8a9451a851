/*
 * Single-method callback that receives an Android Bundle together with a String.
 */
package ui.bundle;

import android.os.Bundle;

public interface BundleKeyCallback {
    void onBundleKey(Bundle bundle, String string);
}
