/*
 * A single shared one-argument callback that casts its argument to ImageRequest and returns null.
 */
package cache;

import functions.Function1;

import app.image2.ImageRequest;

// Callback that always returns null.
public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument of another type throws ClassCastException here, while a null
        // argument passes and null is returned.
        ImageRequest request = (ImageRequest) obj;
        return null;
    }
}
