/*
 * Opens a URL by building a tab intent, setting the parsed URI as its data and starting it with
 * the builder's options bundle. The outcome is then reported through exactly one of the two
 * callbacks.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import customtab.TabIntentBuilder
import customtab.options

suspend fun openUrl(
    context: Context,
    url: String,
    onSuccess: () -> Unit,
    onError: (Exception?) -> Unit
) {
    // Any exception, including a failed cast or a missing activity to handle the intent, goes to
    // onError and is not rethrown; onSuccess runs only after startActivity returns.
    try {
        val tabIntent = TabIntentBuilder(9).build()
        val uri = Uri.parse(url)
        val intent = tabIntent.intent as Intent
        intent.data = uri
        context.startActivity(intent, tabIntent.options as Bundle)
        onSuccess()
    } catch (e: Exception) {
        onError(e)
    }
}
