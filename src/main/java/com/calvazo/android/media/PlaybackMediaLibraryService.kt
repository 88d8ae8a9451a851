package com.calvazo.android.media

import A7.G0_2
import F.q_2
import H6.g_2
import J7.g0_2
import N7.A_2
import Nb.B_2
import Y6.n_2
import android.app.ForegroundServiceStartNotAllowedException
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import com.google.android.gms.internal.measurement.B1_2
import com.calvazo.android.MainActivity
import d3.c_2
import app.di.ConfigProvider
import f3.a_2
import f3.y_2
import gb.h_2
import h0.e_2
import ib.b_2
import j3.D_2
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import l4.E0
import l4.T_2
import l4.X_2
import l4.b0_2
import l4.f0_2
import l4.h0_2
import l4.j0_2
import l4.k
import l4.n0_2
import l4.v_2
import app.onboarding.SwitchLambda
import m4.J_2
import m4.w_2
import app.playback.MediaManager
import app.playback.MediaPlaybackController
import app.playback.PlaybackSession
import app.playback.PlayerEventListener
import app.playback.PlayerEventListener2
import playback.ServiceComponent
import playback.SyncTask

/**
 * Binds the session stub or the legacy browser binder, keeps registered sessions by id, and moves
 * the service in and out of the foreground as sessions change.
 */
class PlaybackMediaLibraryService : Service(), b_2 {

    /**
     * Guards sessionsById, sessionStub, serviceDelegate, notificationProvider and
     * notificationHelper.
     */
    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())

    // Registered sessions, keyed by session id.
    private val sessionsById = e_2<String, X_2>(0)

    /**
     * Set in initServiceHelper and cleared in releaseResources, so binds outside that window see
     * null.
     */
    private var sessionStub: E0? = null

    private var serviceDelegate: j0_2? = null

    private var notificationProvider: n_2? = null
    private var notificationHelper: Q0.n_2? = null

    // Used to protect component lifecycle.
    private val componentLock = Any()

    /**
     * Makes a repeated onCreate on the same instance skip resolving dependencies again.
     */
    private var injected = false

    @Volatile
    private var componentHolder: h_2? = null

    /**
     * Double-checked creation: componentHolder is volatile, so a thread passing the outer null
     * check sees a fully built holder.
     */
    override fun a(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = h_2(this)
                }
            }
        }
        return componentHolder!!.a()
    }


    /**
     * Re-adding the same instance is allowed; a different session with an equal id is not. Only
     * the first add posts notification work, and it is posted outside the lock.
     */
    fun addSession(session: X_2) {
        f3.b_2.a("session is already released", !session.a.j())
        var added: Boolean
        synchronized(lock) {
            val existingSession = sessionsById[session.a.i]
            f3.b_2.a("Session ID should be unique", existingSession == null || existingSession === session)
            added = existingSession == null
            sessionsById[session.a.i] = session
        }
        if (added) {
            val notificationManager = getServiceDelegate()
            y_2.L(mainHandler, h0_2(3, this, notificationManager, session))
        }
    }

    fun getNotificationHelper(): Q0.n_2 {
        synchronized(lock) {
            if (notificationHelper == null) {
                notificationHelper = Q0.n_2(this)
            }
            return notificationHelper!!
        }
    }

    fun getMediaLibrarySession() = mediaLibrarySession

    /**
     * Must run after onCreate, since the provider is built from applicationContext. The builder's
     * b flag is set after use, so the same builder cannot build a second provider.
     */
    fun getServiceDelegate(): j0_2 {
        synchronized(lock) {
            if (serviceDelegate == null) {
                if (notificationProvider == null) {
                    f3.b_2.i(baseContext, "Accessing service context before onCreate()")
                    val providerBuilder = B1_2(applicationContext, 7)
                    f3.b_2.g(!providerBuilder.b)
                    val provider = n_2(providerBuilder)
                    providerBuilder.b = true
                    notificationProvider = provider
                }
                serviceDelegate =
                    j0_2(this, notificationProvider, getNotificationHelper())
            }
            return serviceDelegate!!
        }
    }

    /**
     * Returns a copy, so callers can iterate while sessions are added or removed.
     */
    fun getSessions(): ArrayList<X_2> {
        synchronized(lock) { return ArrayList<X_2>(sessionsById.values) }
    }

    fun hasSession(session: X_2): Boolean {
        synchronized(lock) { return sessionsById.containsKey(session.a.i) }
    }

    /**
     * Returns the binder for the session service action or, lazily created, the legacy
     * media browser service binder.
     */
    fun getBinderForAction(intent: Intent?): IBinder? {
        // A null intent or a null action yields no binder.
        val action = intent?.action ?: return null

        if ("androidx.media3.session.MediaSessionService" == action) {
            synchronized(lock) {
                val stub = sessionStub
                f3.b_2.h(stub)
                return stub
            }
        } else if (android.media.browse.MediaBrowserService.SERVICE_INTERFACE == action) {
            val remoteUserInfo =
                m4.X_2("android.media.session.MediaController", -1, -1)

            n0_2(
                remoteUserInfo,
                0,
                0,
                false,
                null,
                Bundle.EMPTY
            )
            val session = getMediaLibrarySession()
            if (session != null) {
                addSession(session)
                val compatSessionImpl = session.a
                val legacyBrowserService: w_2
                synchronized(compatSessionImpl.a) {
                    if (compatSessionImpl.x == null) {
                        val playerInfo =
                            (compatSessionImpl.k.a.h.l.b as J_2).c
                        val newBrowserService = b0_2(compatSessionImpl)
                        newBrowserService.h(playerInfo)
                        compatSessionImpl.x = newBrowserService
                    }
                    legacyBrowserService = compatSessionImpl.x
                }
                // Binds with a fresh intent carrying only the legacy interface action.
                return legacyBrowserService.onBind(Intent(android.media.browse.MediaBrowserService.SERVICE_INTERFACE))
            }
        }
        return null
    }

    private lateinit var mediaLibrarySession: X_2
    private lateinit var mediaManager: MediaManager
    private lateinit var mediaAnalyticsManager: PlaybackSession

    /** Injects dependencies once, then runs the base service creation. */
    private fun injectDependencies() {
        if (!injected) {
            injected = true
            val appComponent = (a() as ServiceComponent as ConfigProvider).appComponent
            mediaLibrarySession = appComponent.mediaLibrarySessionProvider.get() as X_2
            mediaManager = appComponent.mediaManagerProvider.get() as MediaManager
            mediaAnalyticsManager = appComponent.mediaAnalyticsManagerProvider.get() as PlaybackSession
        }
        // Runs on every call, even when injection was already done.
        initServiceHelper()
    }

    private fun initServiceHelper() {
        super.onCreate()

        synchronized(lock) {
            sessionStub = E0(this)
        }
    }

    /**
     * After super.onDestroy, pending stub callbacks are dropped and l() runs on each tracked
     * object. A RemoteException from one is ignored so the rest still run.
     */
    private fun releaseResources() {
        super.onDestroy()
        synchronized(lock) {
            val stub = sessionStub
            if (stub != null) {
                stub.e.clear()
                stub.f.removeCallbacksAndMessages(null)
                for (trackerObject in stub.h as Set<k>) {
                    try {
                        trackerObject.l()
                    } catch (e: RemoteException) {
                    }
                }
                sessionStub = null
            }
        }
    }

    /**
     * A registered session with a connected controller passing the L().p() check gets its
     * notification built on the player's thread. Every other case leaves the foreground.
     */
    fun updateForegroundState(session: X_2, startInForegroundRequired: Boolean) {
        val notificationManager = getServiceDelegate()
        val sessionRegistered = notificationManager.a.hasSession(session)
        var controller: v_2? = null
        if (sessionRegistered) {
            val connectedController = notificationManager.a(session)
            if (connectedController != null && !connectedController.L().p()) {
                // Each build takes a new sequence number. Dropping the notification below bumps
                // the same counter.
                val notificationSequence = ++notificationManager.i
                // Only a finished future is read, so this never blocks. A failed future leaves
                // controller null, and the default layout g0_2.e is used.
                val controllerFuture: Future<*>? = notificationManager.h.get(session) as A_2<*>?
                if (controllerFuture != null && controllerFuture.isDone) {
                    try {
                        controller = q_2.o(controllerFuture) as v_2
                    } catch (e: ExecutionException) {
                    }
                }
                val customLayout = if (controller != null) {
                    controller.Z()
                    val controllerImpl = controller.b
                    if (controllerImpl.B()) controllerImpl.Y() else g0_2.e
                } else {
                    g0_2.e
                }
                val onNotificationBuilt = g_2(notificationManager, notificationSequence, session)
                y_2.L(
                    Handler((session.a() as D_2).t),
                    l4.g0_2(0, notificationManager, session, customLayout, onNotificationBuilt, startInForegroundRequired)
                )
                return
            }
        }
        // No visible playback: leave the foreground and drop the notification.
        val sdkInt = y_2.a
        val service: Service = notificationManager.a
        // API 24 added stopForeground(int); 1 is STOP_FOREGROUND_REMOVE, matching
        // stopForeground(true) on older releases.
        if (sdkInt >= 24) {
            service.stopForeground(1)
        } else {
            service.stopForeground(true)
        }
        notificationManager.k = false
        // Notification 1001 is cancelled only while j is set.
        if (notificationManager.j != null) {
            notificationManager.d.cancel(1001)
            notificationManager.i++
            notificationManager.j = null
        }
    }

    /**
     * Returns false only when Android 12+ refuses a foreground start; recovery is then posted to
     * the main thread. Any other IllegalStateException is rethrown.
     */
    fun tryUpdateForeground(session: X_2, startInForegroundRequired: Boolean): Boolean {
        try {
            updateForegroundState(session, getServiceDelegate().b(startInForegroundRequired))
            return true
        } catch (e: IllegalStateException) {
            // From Android S, startForeground throws ForegroundServiceStartNotAllowedException
            if (y_2.a >= 31) { // Android S+
                if (e is ForegroundServiceStartNotAllowedException) {
                    a_2.h("MSessionService", "Failed to start foreground", e)
                    mainHandler.post(Z0.a_2(this, 23))
                    return false
                }
            }
            throw e
        }
    }

    /**
     * The session must be registered. Cleanup is posted to the main thread after the lock is
     * released.
     */
    fun removeSession(session: X_2) {
        synchronized(lock) {
            f3.b_2.a("session not found", sessionsById.containsKey(session.a.i))
            sessionsById.remove(session.a.i)
        }
        val notificationManager = getServiceDelegate()
        y_2.L(mainHandler, c_2(26, notificationManager, session))
    }

    /**
     * The MediaLibraryService action returns the stub directly. Other actions, including the
     * MediaSessionService and legacy browser actions, go through getBinderForAction.
     */
    override fun onBind(intent: Intent?): IBinder? {
        intent ?: return null
        return if ("androidx.media3.session.MediaLibraryService" == intent.action) {
            synchronized(lock) {
                val stub = sessionStub
                f3.b_2.h(stub)
                return stub
            }
        } else {
            getBinderForAction(intent)
        }
    }

    override fun onCreate() {
        // Must come first: it fills the lateinit fields used below and creates the stub. Reading
        // mediaLibrarySession earlier would throw UninitializedPropertyAccessException.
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
        // PendingIntent.isActivity exists only from API 31.
        if (y_2.a >= 31 && sessionActivity != null) {
            f3.b_2.b(sessionActivity.isActivity)
        }
        val compatSessionImpl: f0_2 = session.a
        compatSessionImpl.u = sessionActivity
        // Pushes the new session activity to controllers already connected. The media1 call is
        // made only for those passing all three checks, and a RemoteException is logged without
        // stopping the loop.
        for (controllerInfo in compatSessionImpl.g.g.w()) {
            var connected = false
            val controller = controllerInfo as n0_2
            if (controller.b >= 3) {
                if (compatSessionImpl.g.g.G(controller)) {
                    compatSessionImpl.c(controller, T_2(sessionActivity))
                    if (compatSessionImpl.i(controller)) {
                        connected = true
                    }
                }
            }
            if (connected) {
                try {
                    compatSessionImpl.h.j.E(0, sessionActivity)
                } catch (e: RemoteException) {
                    a_2.h("MediaSessionImpl", "Exception in using media1 API", e)
                }
            }


        }

        val player = getMediaLibrarySession().a()
        B_2.t(B_2.b(Sb.n_2.a), null, null, SyncTask(player, this, null), 3)
            .h(SwitchLambda(23))

        // Both listeners are added on each onCreate: one feeds the playback controller, the other
        // analytics.
        val player2 = getMediaLibrarySession().a()
        (player2 as D_2).m.a(PlayerEventListener2(mediaManager as MediaPlaybackController))
        (player2).m.a(PlayerEventListener(mediaAnalyticsManager))


    }

    /**
     * The session is removed from the static X_2.c map under X_2.b. Any exception is swallowed so
     * stopSelf and releaseResources, which calls super.onDestroy, still run.
     */
    override fun onDestroy() {
        val player = getMediaLibrarySession().a() as D_2
        player.e1()
        try {
            val session = getMediaLibrarySession()
            synchronized(X_2.b) { X_2.c.remove(session.a.i) }
            session.a.y()

        } catch (e: Exception) { }

        stopSelf()
        releaseResources()

    }

    /**
     * START_STICKY is returned for every intent, and a null intent is skipped.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            getNotificationHelper()
            val data = intent.data
            // The session whose URI matches the intent data, if any.
            var session: X_2? =
                if (data == null) null
                else synchronized(X_2.b) {
                    // Picks the registered session whose a.b equals the intent data. The static
                    // map is read under X_2.b.
                    X_2.c.values.firstOrNull { Objects.equals((it as X_2).a.b, data) } as X_2?
                }


            // With no matching session, a media button falls back to the library session and
            // registers it. Dispatch is posted to the session impl's handler.
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                if (session == null) {
                    val remoteUserInfo =
                        m4.X_2("android.media.session.MediaController", -1, -1)
                    n0_2(
                        remoteUserInfo,
                        0,
                        0,
                        false,
                        null,
                        Bundle.EMPTY
                    )
                    session = this@PlaybackMediaLibraryService.getMediaLibrarySession()
                    if (session == null) {
                        return START_STICKY
                    }
                    addSession(session)
                }
                val sessionImpl = session.a
                sessionImpl.l.post(c_2(25, sessionImpl, intent))
            } else if (session != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION" == intent.action) {
                val customAction =
                    intent.extras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION") as? String
                if (customAction != null) {
                    val customActionExtras =
                        intent.extras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS") as? Bundle
                            ?: Bundle.EMPTY
                    val notificationManager = getServiceDelegate()
                    val controller = notificationManager.a(session)
                    if (controller != null) {
                        y_2.L(
                            Handler((session.a() as D_2).t),
                            B.z(notificationManager, session, customAction, customActionExtras, controller)
                        )
                    }
                }
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Keep running while a session is playing.
        if (getServiceDelegate().k
            && getSessions().any { session ->
                (session.a() as G0_2).E()
            }) {
            return
        }
        // When a message 1 is pending, it is dropped and the foreground update runs at once for
        // every session with startInForegroundRequired false. Then o1(false) runs on each player
        // before stopSelf.
        val notificationManager = getServiceDelegate()
        notificationManager.m = false
        val notificationHandler = notificationManager.e
        if (notificationHandler.hasMessages(1)) {
            notificationHandler.removeMessages(1)
            val service = notificationManager.a
            val serviceSessions = service.getSessions()
            for (i in 0 until serviceSessions.size) {
                service.tryUpdateForeground(serviceSessions[i], false)
            }
        }
        val sessions = getSessions()
        for (i in 0 until sessions.size) {
            (sessions[i].a() as D_2).o1(false)
        }
        stopSelf()
    }
}
