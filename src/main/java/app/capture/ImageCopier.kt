package app.capture

import android.content.Context
import android.net.Uri
import android.util.Base64

/** Reads the image at [uri] and returns it base64-encoded, as the generation request carries it. */
fun ImageCopier(context: Context, uri: Uri): String {
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        ?: throw IllegalStateException("Cannot read $uri")
    // NO_WRAP keeps the output on one line; the default flags break it every 76 characters.
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
