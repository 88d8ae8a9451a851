/*
 * Asks for audio recording permission only when the caller reports that it is not already held.
 */
package recording

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

fun requestRecordPermission(hasPermission: Boolean, context: Context) {
    if (!hasPermission) {
        // The context must be an Activity, or the cast throws ClassCastException. The request code
        // is 0.
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(Manifest.permission.RECORD_AUDIO), 0
        )
    }
}
