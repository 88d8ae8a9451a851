/*
 * Turns any model into an ImageRequest, remembering the built request per context and model, and
 * picks a default dispatcher.
 */
package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.image2.ImageRequest
import app.image2.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun rememberImageLoader(model: Any?): ImageRequest {
    // A model that is already an ImageRequest is returned as it is and not remembered.
    if (model is ImageRequest)
        return model
    val context = LocalContext.current
    return remember(context, model) { ImageRequestBuilder(context).apply { data = model }.build() }
}

/**
 * Falls back to EmptyCoroutineContext when getting or querying Main.immediate throws.
 */
val defaultDispatcher = try {
    val main = Dispatchers.Main.immediate
    // Throws when no main dispatcher is available
    main.isDispatchNeeded(EmptyCoroutineContext)
    main
} catch (e: Throwable) {
    EmptyCoroutineContext
}
