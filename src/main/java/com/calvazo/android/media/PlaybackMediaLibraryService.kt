package com.calvazo.android.media

import android.app.PendingIntent
import android.content.Intent
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.calvazo.android.MainActivity
import app.di.ConfigProvider
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.playback.MediaManager
import app.playback.MediaPlaybackController
import app.playback.PlaybackConfig
import app.playback.PlaybackSession
import app.playback.PlayerEventListener
import app.playback.PlayerEventListener2
import app.playback.logger
import playback.SyncTask

/**
 * The background playback service. Media3's MediaLibraryService binds the controllers, keeps the
 * session registered and moves the service in and out of the foreground; this class gives it the
 * app's session and attaches the app's player listeners.
 */
class PlaybackMediaLibraryService : MediaLibraryService(), GeneratedComponentManager<Any> {

    // Used to protect component lifecycle.
    private val componentLock = Any()

    /**
     * Makes a repeated onCreate on the same instance skip resolving dependencies again.
     */
    private var injected = false

    @Volatile
    private var componentHolder: ServiceComponentManager? = null

    /**
     * Double-checked creation: componentHolder is volatile, so a thread passing the outer null
     * check sees a fully built holder.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    fun getMediaLibrarySession() = mediaLibrarySession

    private lateinit var mediaLibrarySession: MediaLibrarySession
    lateinit var mediaManager: MediaManager
    private lateinit var mediaAnalyticsManager: PlaybackSession

    /** Injects dependencies once, then runs the base service creation. */
    private fun injectDependencies() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as PlaybackConfig as ConfigProvider).appComponent
            mediaLibrarySession = appComponent.mediaLibrarySessionProvider.get() as MediaLibrarySession
            mediaManager = appComponent.mediaManager.get() as MediaManager
            mediaAnalyticsManager = appComponent.mediaAnalyticsManagerProvider.get() as PlaybackSession
        }
        // Runs on every call, even when injection was already done.
        super.onCreate()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession = getMediaLibrarySession()

    override fun onCreate() {
        // Must come first: it fills the lateinit fields used below. Reading mediaLibrarySession
        // earlier would throw UninitializedPropertyAccessException.
        injectDependencies()

        val intent = Intent(this@PlaybackMediaLibraryService, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP


        val session = getMediaLibrarySession()
        // Set the session's sessionActivity so that it's passed to the controller.
        // Make sure the session activity points to singleTop activity.
        val sessionActivity = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        session.setSessionActivity(sessionActivity)

        val player = getMediaLibrarySession().player
        CoroutineScope(Dispatchers.Main).launch(block = SyncTask(player, this, null))
            .invokeOnCompletion { logger.d { "progress sync ended: $it" } }

        // Both listeners are added on each onCreate: one feeds the playback controller, the other
        // analytics.
        val player2 = getMediaLibrarySession().player
        player2.addListener(PlayerEventListener2(mediaManager as MediaPlaybackController))
        player2.addListener(PlayerEventListener(mediaAnalyticsManager))


    }

    /**
     * Any exception from releasing the session is swallowed so stopSelf and the base onDestroy
     * still run.
     */
    override fun onDestroy() {
        val player = getMediaLibrarySession().player
        player.release()
        try {
            val session = getMediaLibrarySession()
            session.release()

        } catch (e: Exception) { }

        stopSelf()
        super.onDestroy()

    }
}
