package app.hcaptcha

import android.app.Activity
import com.hcaptcha.sdk.HCaptcha

/**
 * Gives the fetcher its hCaptcha client; the activity calls this once it is created. Until then
 * fetchToken fails with "HCaptcha not initialized".
 */
fun TokenFetcher.setup(activity: Activity) {
    // A later call replaces the client, so the most recent activity's client is the one used.
    clientFlow.value = HCaptcha.getClient(activity).setup("YOUR_HCAPTCHA_SITE_KEY")
}
