/*
 * Keeps a list of per-activity layout listeners over an optional backend. It registers an activity
 * with the backend when the activity gets its first listener, and unregisters it when its last
 * listener is removed. All changes to the list run under the companion's single lock, which every
 * instance shares.
 */
package window.layout

import F1.F_2
import M.q_2
import O4.j_2
import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker(val backend: WindowBackend?) : P4.a_2 {
    /**
     * Copy-on-write list, so each iteration works on a snapshot even if the list changes during
     * it.
     */
    val listeners: CopyOnWriteArrayList<CallbackWrapper> = CopyOnWriteArrayList()

    init {
        this.backend?.setLayoutChangeCallback(F_2(this, 20))
    }

    override fun a(callback: q_2) {
        lock.withLock {
            val backend = this.backend ?: return
            // Matches by identity (===), so every wrapper holding this exact callback object is
            // removed, across all activities.
            val wrappersToRemove = listeners.filter { it.consumer === callback }
            listeners.removeAll(wrappersToRemove)
            wrappersToRemove.forEach { wrapper ->
                val activity = wrapper.activity
                val hasMoreListeners = listeners.any { it.activity == activity }
                if (!hasMoreListeners) {
                    backend.unregisterActivity(activity)
                }
            }
        }
    }

    override fun b(context: Context, executor: o.a_2, callback: q_2) {
        val activity = context as? Activity
        if (activity == null) {
            // Non-activity contexts get a j_2 built from an empty list straight away. It is
            // delivered on the calling thread, without the executor, and no listener is added.
            callback.accept(j_2(emptyList()))
            return
        }
        lock.withLock {
            val backend = this.backend
            if (backend == null) {
                callback.accept(j_2(emptyList()))
                return
            }
            val hasExistingListener = listeners.any { it.activity == activity }
            val newWrapper = CallbackWrapper(activity, executor, callback)
            listeners.add(newWrapper)
            if (hasExistingListener) {
                // Hand the new callback the layout already known for this activity.
                val existingWrapper = listeners.firstOrNull { activity == it.activity }
                val existingLayoutInfo = existingWrapper?.layoutInfo
                if (existingLayoutInfo != null) {
                    newWrapper.layoutInfo = existingLayoutInfo
                    newWrapper.consumer.accept(existingLayoutInfo)
                }
            } else {
                val windowToken = activity.window?.attributes?.token
                if (windowToken != null) {
                    backend.registerActivity(windowToken, activity)
                } else {
                    // No window token yet: register once the decor view gets attached.
                    val decorView = activity.window.decorView
                    // Defers registration to an AttachStateListener that holds the backend and the
                    // activity.
                    val listener = AttachStateListener(backend, activity)
                    decorView.addOnAttachStateChangeListener(listener)
                }
            }
        }
    }

    companion object {
        @JvmField
        public val lock: ReentrantLock = ReentrantLock()

        @Volatile
        @JvmField
        public var instance: WindowLayoutTracker? = null
    }
}
