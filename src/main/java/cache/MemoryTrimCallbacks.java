/*
 * Listens to system memory callbacks for an image loader that is held only weakly, so the listener
 * does not keep the loader alive. Levels of 40 and up clear both the strong and weak caches, and
 * levels from 10 to 39 halve the strong cache. Once the loader has been collected, any callback
 * calls release, which unregisters from the stored context and clears the reference. The released
 * flag makes that happen only once.
 */
package cache;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import memory.MemoryCache;

import weakcache.WeakMemoryCache;

import java.lang.ref.WeakReference;

import imageloader.ImageLoader;

// Trims the image loader's memory cache when the system reports memory pressure.
public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public final WeakReference target;
    /**
     * Must be set by whoever registers this object for release to unregister it; while it is null,
     * release only clears the reference.
     */
    public Context context;
    public boolean released;

    public MemoryTrimCallbacks(ImageLoader scope) {
        this.target = new WeakReference(scope);
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        // A configuration change is used only to notice that the loader is gone; it trims nothing.
        if (this.target.get() == null) {
            release();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onLowMemory() {
        // Treated as level 80, which takes the full-clear branch.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final synchronized void onTrimMemory(int level) {
        ImageLoader s = (ImageLoader) this.target.get();
        if (s != null) {
            // Levels below 10 trim nothing, while a loader whose memory cache is null is skipped
            // at every level.
            if (level >= 40) {
                MemoryCache imageCache = s.getMemoryCache();
                if (imageCache != null) {
                    synchronized (imageCache.lock) {
                        imageCache.strongCache.clear();
                        WeakMemoryCache d = imageCache.weakCache;
                        // The weak cache's operation count is reset together with its entries,
                        // inside the same lock as the strong clear.
                        d.operationCount = 0;
                        d.entries.clear();
                    }
                }
            } else if (level >= 10) {
                MemoryCache imageCache2 = s.getMemoryCache();
                if (imageCache2 != null) {
                    long targetSize = 0;
                    synchronized (imageCache2.lock) {
                        targetSize = imageCache2.strongCache.getSize();
                    }
                    // The size is read and the trim is done under two separate lock holds, so the
                    // target is half the size seen at the read. For example, 10 MB gives a 5 MB
                    // target even if entries were added in between.
                    long targetSize2 = targetSize / 2;
                    synchronized (imageCache2.lock) {
                        imageCache2.strongCache.trimToSize(targetSize2);
                    }
                }
            }
        } else {
            release();
        }
    }

    public final synchronized void release() {
        if (!this.released) {
            this.released = true;
            Context context = this.context;
            if (context != null) {
                context.unregisterComponentCallbacks(this);
            }
            this.target.clear();
        }
    }
}
