package ui.compose3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.onboarding.screens.getCrashlytics

/**
 * A button action that needs a context; [kind] 1 opens the app's page in the store (the version
 * prompt's update button). Without a context nothing happens.
 */
class ContextAction(private val context: Context?, private val kind: Int) : () -> Unit {
    /**
     * kind is not read, so every instance opens the store page.
     */
    override fun invoke() {
        val context = context ?: return
        // NEW_TASK lets a context that is not an activity start the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a store app the intent has no handler; the failure is logged instead of thrown.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            getCrashlytics().recordException(e)
        }
    }
}
