/*
 * Packs many unrelated callbacks into one class: the kind code chosen at construction picks the
 * branch that a multi-branch method runs, and first and second carry the two objects that branch
 * casts and uses. Several methods ignore kind and always read first and second the same way, so an
 * instance should only be called through the interface its kind and captured values were built
 * for, or the casts can throw ClassCastException. The class holds no mutable state of its own; all
 * changing state lives in the captured objects, such as the event store, camera objects, session
 * binder and the MetricsListener. Playback metrics work in two steps: invoke with kind 21 stores a
 * pending format on the listener, and a later onIterationFinished call reports it once the
 * listener accepts it, after sessions, DRM type and errors have been updated.
 */
package app.camera.dispatch

import adapters.CallbackRelay
import adapters.ValueFunction
import analytics.AnalyticsCollector
import analytics.ErrorEventBuilders
import analytics.EventTimeInfo
import analytics.MetricsListener
import analytics.NetworkEventBuilders
import analytics.SessionDescriptor
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import android.view.Surface
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.UdpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import camera.CameraCore
import camera.CameraInitTask
import camera.FunctionAdapter
import camera.RenderSettings
import camera.SurfaceRequestInfo
import camera.TrackedImageReader
import camera.TransformationDetails
import camera.TransformationInfoListener
import cancellation.CancelListener
import capture.CaptureConfig
import capture.ImageAvailableListener
import capture.ImageReaderHandle
import capture.MutableTags
import capture.SessionConfigHolder
import capture.TaskRunnable
import collect.ReadOnlyList
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.z
import completers.CompleterResolver
import completers.FutureCompleter
import components.ComponentLookup
import composition.DualFrameProcessor
import concurrent.ListenableResult
import drops.DropReason
import events.EventConsumer
import events.EventPayload
import executors.CameraExecutors
import futures.AsyncFunction
import futures.FailedFuture
import futures.FutureChain
import futures.FutureUtils
import glutil.GlChecks
import glutil.InputFormat
import helpers.EventRunnable
import helpers.FutureAdapters
import holders.TaggedTriple
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import media.BundleListHolder
import media.DrmInitInfo
import media.FlagSet
import media.MediaConstants
import media.MediaEntry
import media.PlaybackSpeed
import media.PlayerListener
import media.TrackGroupInfo
import media.TrackFormat
import media.TrackSelectionSettings
import mediautil.IterationFinishedEvent
import mediautil.ListenerEvent
import mediautil.NetworkTypeMonitor
import mediautil.PlatformUtil
import metrics.ErrorCodePair
import metricsapi.MetricsBuilders
import persistence.DatabaseFunction
import persistence.EventMetadata
import persistence.SqliteEventStore
import persistence.StoredEvent
import platforminfo.VersionEntry
import player.PlayerHandle
import preview.TextureSurfaceView
import priority.EventPriority
import processing.FrameProcessor
import processing.ResultConsumer
import processing.SnapshotResolver
import provider.CameraProviderHolder
import readers.WrappedImageReader
import registry.ComponentCreator
import registry.ComponentSpec
import session.RemoteSessionTask
import session.SessionBinder
import session.SessionCommandInfo
import session.SessionController
import source.LoadInfo
import still.CaptureDelegate
import still.StillCaptureProcessor
import synchronization.CriticalSection
import tasks.TaskContinuation
import tasks.TaskHandle
import transport.TransportTarget
import uploader.FallbackAction
import uploader.UploadCoordinator
import video.StreamUpdateCallback

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * [first] and [second] hold the captured values for that behaviour.
 */
class TaskDispatcher(val kind: Int, val first: Any?, val second: Any?) : CompleterResolver, ImageAvailableListener,
    ComponentCreator, CriticalSection, DatabaseFunction, TransformationInfoListener, AsyncFunction,
    OnApplyWindowInsetsListener, EventConsumer, CancelListener, TaskContinuation, IterationFinishedEvent,
    ListenerEvent, RemoteSessionTask {

    /**
     * Tags the instance with kind 10, so attachCompleter takes the FrameProcessor branch and runs
     * renderer initialization with these settings.
     */
    constructor(processor: FrameProcessor, settings: RenderSettings) : this(10, processor, settings) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Tags the instance with kind 12, the DualFrameProcessor twin of the kind 10 branch in
     * attachCompleter; both branches run the same TaskRunnable and return the same label.
     */
    constructor(processor: DualFrameProcessor, settings: RenderSettings) : this(12, processor, settings) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Kind 29 matches none of the numbered cases in run, so it reaches the else branch and sends
     * the command as a custom command.
     */
    constructor(controller: SessionController, command: SessionCommandInfo) : this(29, controller, command) {
        val bundle = Bundle.EMPTY
    }

    /**
     * Fills one batch of up to loadBatchSize events for the target: first at the target's own
     * priority, then topped up from each other priority in enum order, and finally each event gets
     * its stored metadata attached. For example, with a batch size of 50, if the own priority
     * returns 30 events, the next priority is asked for 20; if that returns 20, remaining becomes
     * 0 and the loop stops.
     */
    override fun applyTo(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val eventStore = first as SqliteEventStore
        val config = eventStore.config
        val batchSize = config.loadBatchSize
        val target = second as TransportTarget
        val list = eventStore.loadEvents(database, target, batchSize)
        // The order of EventPriority.values() decides which other priorities fill the leftover
        // space first; the target's own priority is skipped because it was already loaded.
        for (priority in EventPriority.values()) {
            if (priority != target.priority) {
                val size = list.size
                val remaining = config.loadBatchSize - size
                // Stops as soon as the batch is full, so no query is issued for priorities that
                // could not contribute.
                if (remaining <= 0) {
                    break
                }
                list.addAll(eventStore.loadEvents(database, target.withPriority(priority), remaining))
            }
        }
        // Groups metadata rows by event id so that each event is rebuilt only once, however many
        // name and value rows it has.
        val metadataByEvent = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds the IN list from the numeric ids, e.g. ids 4, 7 and 9 give "event_id IN (4,7,9)";
        // a comma follows every id but the last.
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until list.size) {
            builder.append((list[index] as StoredEvent).id)
            if (index < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        // Only the ids from this batch are queried, so the metadata read matches exactly the
        // events being returned.
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var set = metadataByEvent[eventId]
                // Creates the set the first time an event id appears; later rows for the same id
                // are added to that set.
                if (set == null) {
                    set = HashSet()
                    metadataByEvent[eventId] = set
                }
                set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator lets each event be replaced in place, so the order produced by the
        // priority loop is kept.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            // Events with no metadata rows are left as loaded.
            if (!metadataByEvent.containsKey(event.id)) {
                continue
            }
            val eventBuilder = event.record.toBuilder()
            val eventId = event.id
            for (metadata in metadataByEvent[eventId]!!) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            val record = eventBuilder.build()
            // Rebuilds the stored event with the same id and transport target, but with the record
            // that now carries its metadata.
            iterator.set(StoredEvent(eventId, event.transportTarget, record))
        }
        return list
    }

    /**
     * Reads JPEG quality and rotation from the first capture config only; the incoming argument is
     * ignored, and an empty config list fails on the index before any future is made.
     */
    override fun apply(o: Any?): ListenableResult {
        val processor = first as StillCaptureProcessor
        val configs = second as ArrayList<*>
        val qualityOptions = (configs[0] as CaptureConfig).implementationOptions
        val qualityOption = CaptureConfig.OPTION_JPEG_QUALITY
        var quality: Any? = 100
        // retrieveOption throws IllegalArgumentException when the option is absent; the catch
        // keeps the default of 100, so a config without quality yields 100.
        try {
            quality = qualityOptions.retrieveOption(qualityOption)
        } catch (e: IllegalArgumentException) {
        }
        val jpegQuality = quality as Int
        val rotationOptions = (configs[0] as CaptureConfig).implementationOptions
        val rotationOption = CaptureConfig.OPTION_ROTATION
        var rotation: Any? = 0
        try {
            // Same fallback as for quality: a missing rotation option leaves 0 degrees.
            rotation = rotationOptions.retrieveOption(rotationOption)
        } catch (e: IllegalArgumentException) {
        }
        val rotationDegrees = rotation as Int
        val pipeline = (processor.controller.delegate as CaptureDelegate).capturePipeline
        // The snapshot can only be taken when the capture delegate already has a pipeline; its
        // processor then does the work through SnapshotResolver.
        if (pipeline != null) {
            val frameProcessor = pipeline.processor as FrameProcessor
            return FutureUtils.nonCancellationPropagating(
                FutureAdapters.fromResolver(SnapshotResolver(jpegQuality, rotationDegrees, frameProcessor))
            )
        }
        // Without a pipeline the caller gets an already failed future at once, rather than one
        // that never completes.
        val error = Exception("Failed to take picture: pipeline is not ready.")
        return FailedFuture(error, 1)
    }

    /**
     * Forwards the event to the listener held in second, but passes the reader held in first
     * instead of the reader the callback received. Kind 2 and every other kind differ only in the
     * reader type they cast first to.
     */
    override fun onImageAvailable(reader: ImageReaderHandle?) {
        when (kind) {
            2 -> {
                val trackedReader = first as TrackedImageReader
                (second as ImageAvailableListener).onImageAvailable(trackedReader)
            }
            else -> {
                val wrappedReader = first as WrappedImageReader
                (second as ImageAvailableListener).onImageAvailable(wrappedReader)
            }
        }
    }

    /**
     * Kind 5 builds a VersionEntry whose key is first and whose value is read from the Context;
     * every other kind runs the factory of the ComponentSpec in second inside a trace section
     * named by first.
     */
    override fun create(container: ComponentLookup): Any? {
        when (kind) {
            5 -> {
                val context = container.get(Context::class.java) as Context
                // The extractor's own kind picks the value: 21 gives targetSdkVersion as text, 22
                // gives minSdkVersion, 23 gives a device type word, any other gives an
                // installer-derived value. For example, a targetSdkVersion of 34 yields "34";
                // missing applicationInfo yields "".
                val value: String = when ((second as VersionExtractor).kind) {
                    21 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    22 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // Features are tested in a fixed order and the first match wins, so a device
                    // reporting both television and watch features is reported as "tv"; with none
                    // of them the value is "".
                    23 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                    else ""
                    else -> {
                        // getInstallerPackageName returns null when the platform knows no
                        // installer for the package; that case yields "" instead of calling the
                        // helper.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return VersionEntry(first as String, value)
            }
            else -> {
                val name = first as String
                val spec = second as ComponentSpec
                try {
                    // The trace section is ended in finally, so it stays balanced on this thread
                    // even when the factory throws.
                    Trace.beginSection(name)
                    return spec.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Chooses YUV input only when the camera info reports a transform and the update carries a
     * camera transform; in every other case the DEFAULT format is chosen.
     */
    override fun onTransformationInfoUpdate(info: TransformationDetails) {
        val processor = first as FrameProcessor
        var inputFormat = InputFormat.DEFAULT
        if ((second as SurfaceRequestInfo).cameraInfo.hasTransform() && info.hasCameraTransform) {
            inputFormat = InputFormat.YUV
        }
        val renderer = processor.renderer
        // Requires an initialized renderer and a call on the renderer's GL thread, since the
        // program below is rebuilt with GL calls.
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        // The program is rebuilt only when the format actually changes, so repeated updates with
        // the same format do no GL work.
        if (renderer.inputFormat as InputFormat != inputFormat) {
            renderer.inputFormat = inputFormat
            renderer.configureProgram(renderer.textureId)
        }
    }

    /**
     * Each branch starts asynchronous work that will later finish the given completer, and returns
     * a text label that describes that future; the label has no effect on the result.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val cameraCore = first as CameraCore
                // The timestamp is taken before the task is queued, so the init task can measure
                // time from the request rather than from when it starts.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = second as Context
                val executor = cameraCore.cameraExecutor
                // The completer is handed over to CameraInitTask, which runs on the camera
                // executor; nothing here completes it.
                executor.execute(CameraInitTask(cameraCore, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            3 -> {
                val request = first as SurfaceRequestInfo
                (second as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            10 -> {
                val processor = first as FrameProcessor
                val map = Collections.EMPTY_MAP
                val settings = second as RenderSettings
                // Renderer initialization runs through executeSafely with TaskRunnable carrying
                // the completer; FallbackAction is the path taken when the safe execution cannot
                // run the task.
                processor.executeSafely(TaskRunnable(processor, settings, completer), FallbackAction(2))
                return "Init GlRenderer"
            }
            12 -> {
                val processor = first as DualFrameProcessor
                val map = Collections.EMPTY_MAP
                val settings = second as RenderSettings
                processor.executeSafely(TaskRunnable(processor, settings, completer), FallbackAction(2))
                return "Init GlRenderer"
            }
            15 -> {
                val provider = first as CameraProviderHolder
                val cameraCore = second as CameraCore
                // Holding provider.lock while reading shutdownFuture and chaining onto it means no
                // other holder of that lock can swap the future between the read and the chain.
                synchronized(provider.lock) {
                    // Initialization is chained after the shutdown future, so a new setup starts
                    // only once any earlier shutdown has finished.
                    val chain = FutureChain.from(provider.shutdownFuture)
                    val function = ValueFunction(cameraCore, 16)
                    val adapter = FunctionAdapter(function, 14)
                    val executor = CameraExecutors.directExecutor()
                    val future = FutureUtils.transformAsync(chain, adapter, executor)
                    // CallbackRelay receives the outcome of the chained future and carries it to
                    // the completer; the direct executor runs it on whichever thread finishes the
                    // future.
                    FutureUtils.addCallback(
                        future, CallbackRelay(18, completer, cameraCore, false),
                        CameraExecutors.directExecutor()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            16 -> {
                // Tags the session config with the completer's hash under the stream update key,
                // then registers a capture callback that can complete it. For example, a hash of
                // 0x1a2b gives the label
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
                val completerHash = completer.hashCode()
                val sessionHolder = second as SessionConfigHolder
                (sessionHolder.builder.tagBundle as MutableTags).tagMap
                    .put("androidx.camera.video.VideoCapture.streamUpdate", completerHash)
                // The shared flag lets the cancellation listener and StreamUpdateCallback see the
                // same cancelled state.
                val cancelled = AtomicBoolean(false)
                val callback = StreamUpdateCallback(cancelled, completer, sessionHolder)
                // On cancel the listener runs on the direct executor with the flag, the session
                // holder and the callback, so it can act on the same callback registered below.
                completer.addCancellationListener(
                    TaskRunnable(10, cancelled, sessionHolder, callback),
                    CameraExecutors.directExecutor()
                )
                // The tag is written before the callback is added, so the callback is only
                // attached to a builder that already carries the tag.
                sessionHolder.builder.addCaptureCallback(callback)
                return String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }
            else -> {
                // Any remaining kind gives the preview's surface request the surface held in
                // second; ResultConsumer gets the completer, so the future finishes when the
                // request reports its result.
                val textureView = first as TextureSurfaceView
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.surfaceRequest
                val executor = CameraExecutors.directExecutor()
                val consumer = ResultConsumer(completer, 6)
                val surface = second as Surface
                request.provideSurface(surface, executor, consumer)
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Each kind turns into exactly one binder call, always passing the controller's stub and the
     * caller's sequence number along.
     */
    @Throws(RemoteException::class)
    override fun run(binder: SessionBinder, sequence: Int) {
        when (kind) {
            // The surface is passed as nullable, so a null surface in second is forwarded to the
            // binder as is.
            23 -> binder.setVideoSurface((first as SessionController).controllerStub, sequence, second as Surface?)
            25 -> {
                val controller = first as SessionController
                val parameters = second as PlaybackSpeed
                // Speed and pitch travel in a Bundle under the PlaybackSpeed field keys rather
                // than as an object.
                val bundle = Bundle()
                bundle.putFloat(PlaybackSpeed.FIELD_SPEED, parameters.speed)
                bundle.putFloat(PlaybackSpeed.FIELD_PITCH, parameters.pitch)
                binder.setPlaybackParameters(controller.controllerStub, sequence, bundle)
            }
            26 -> binder.setTrackSelectionParameters(
                (first as SessionController).controllerStub, sequence,
                (second as TrackSelectionSettings).toBundle()
            )
            27 -> {
                val controller = first as SessionController
                // Every MediaEntry is turned into a Bundle with toBundle(true) and collected into
                // a read-only list in the same order; an empty list sends an empty holder.
                val listBuilder = ReadOnlyList.builder()
                var index = 0
                while (true) {
                    val items = second as List<*>
                    if (index >= items.size) {
                        break
                    }
                    listBuilder.add((items[index] as MediaEntry).toBundle(true))
                    index++
                }
                val bundles = listBuilder.build()
                val holder = BundleListHolder(bundles)
                // The trailing true asks the session to reset the playback position along with the
                // new items.
                binder.setMediaItemsWithResetPosition(controller.controllerStub, sequence, holder, true)
            }
            28 -> {
                val controller = first as SessionController
                // Single-item form of the kind 27 call, also resetting the position.
                val bundle = (second as MediaEntry).toBundle(true)
                binder.setMediaItemWithResetPosition(controller.controllerStub, sequence, bundle, true)
            }
            else -> {
                // The custom command is sent with Bundle.EMPTY as its extra arguments.
                val controller = first as SessionController
                val bundle = (second as SessionCommandInfo).toBundle()
                binder.sendCustomCommand(controller.controllerStub, sequence, bundle, Bundle.EMPTY)
            }
        }
    }

    /**
     * Returns the incoming task unchanged, so the continuation passes the original result through;
     * the removal of the key held in second happens while holding first's monitor, so it is
     * serialized with other code that locks that same object.
     */
    override fun then(task: TaskHandle): Any? {
        val deduplicator = first as z
        val key = second as String
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }

    /**
     * Fans one event out to two consumers, first before second; if the first consumer throws, the
     * second never receives the event.
     */
    override fun consume(event: EventPayload) {
        (first as EventConsumer).consume(event)
        (second as EventConsumer).consume(event)
    }

    /**
     * Runs database work for the upload coordinator: kind 6 deletes the given events by id, and
     * every other kind records dropped-event counts in the client health store.
     */
    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val eventStore = (first as UploadCoordinator).eventStore as SqliteEventStore
                val events = second as Iterable<*>
                // An empty iterable returns without building or compiling any statement, so the
                // database is not even opened.
                if (events.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(events)
                    eventStore.openDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val coordinator = first as UploadCoordinator
                // Each entry maps a log source to a count, e.g. {"src": 3} records three dropped
                // events for "src", all with the INVALID_PAYLOD reason.
                for (entry in (second as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (coordinator.clientHealthStore as SqliteEventStore).recordDroppedEvent(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Handles one batch of player events in a fixed order: session updates for each flagged event
     * type, then timeline and DRM metrics, audio underruns, the pending player error, track and
     * format changes, network type, playback state, and last the session reset on type 1028.
     */
    override fun onIterationFinished(listener: Any?, events: FlagSet) {
        val collector = first as AnalyticsCollector
        val player = second as PlayerHandle
        val metricsListener = listener as MetricsListener
        val eventTimes = collector.eventTimes
        // Collects the event time for every flagged event type first, so the later steps can look
        // them up by type without going back to the collector.
        val eventsByType = SparseArray<EventTimeInfo>(events.flags.size())
        for (index in 0 until events.flags.size()) {
            val eventType = events.get(index)
            val eventTime = eventTimes.get(eventType) as EventTimeInfo
            eventsByType.append(eventType, eventTime)
        }
        // With no flags nothing at all is done, not even the network type or playback state
        // checks.
        if (events.flags.size() != 0) {
            for (index in 0 until events.flags.size()) {
                val eventType = events.get(index)
                val eventTime = eventsByType.get(eventType)!!
                // Type 0 moves the manager to the new timeline: a session survives only if it can
                // be resolved into the new timeline and is not finished at this event time; every
                // other session is removed, and created ones are reported finished.
                if (eventType == 0) {
                    val sessionManager = metricsListener.sessionManager
                    synchronized(sessionManager) {
                        Objects.requireNonNull(sessionManager.listener)
                        val previousTimeline = sessionManager.currentTimeline
                        sessionManager.currentTimeline = eventTime.timeline
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            // The previous timeline is kept in a local before overwriting, so each
                            // session is resolved from the old timeline into the new one.
                            if (session.tryResolveTimeline(previousTimeline, sessionManager.currentTimeline) &&
                                !session.isFinishedAt(eventTime)
                            ) {
                                continue
                            }
                            iterator.remove()
                            if (session.isCreated) {
                                // The current session is cleared before its finish is reported, so
                                // the listener never hears of a finished session that is still
                                // current.
                                if (session.sessionId == sessionManager.currentSessionId) {
                                    sessionManager.clearCurrentSession(session)
                                }
                                sessionManager.listener.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                        // After removals the manager picks or updates its current session for this
                        // event time.
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else if (eventType == 11) {
                    val sessionManager = metricsListener.sessionManager
                    val discontinuityReason = metricsListener.discontinuityReason
                    synchronized(sessionManager) {
                        Objects.requireNonNull(sessionManager.listener)
                        val isAutoTransition = if (discontinuityReason == 0) 1 else 0
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove()
                                if (session.isCreated) {
                                    val isCurrent = session.sessionId == sessionManager.currentSessionId
                                    if (isAutoTransition != 0 && isCurrent) {
                                        val isActive = session.isActive
                                    }
                                    if (isCurrent) {
                                        sessionManager.clearCurrentSession(session)
                                    }
                                    sessionManager.listener.onSessionFinished(eventTime, session.sessionId)
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else {
                    // Every other event type only lets the manager update its sessions for that
                    // event time.
                    metricsListener.sessionManager.updateSessions(eventTime)
                }
            }
            // One timestamp is shared by every event sent in this pass, so they all carry the same
            // time since creation.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (events.flags.get(0)) {
                val eventTime = eventsByType.get(0)!!
                if (metricsListener.metricsBuilder != null) {
                    // Timeline metrics are only updated while a metrics builder exists, meaning a
                    // metrics session is in progress.
                    metricsListener.updateTimelineMetrics(eventTime.timeline, eventTime.mediaPeriodId)
                }
            }
            // When tracks changed, the DRM type is derived from the first selected track in any
            // group whose format carries DRM init data.
            if (events.flags.get(2) && metricsListener.metricsBuilder != null) {
                val groupIterator = player.currentTracks().groups.listIterator(0)
                var drmInitData: DrmInitInfo? = null
                // The labeled break leaves both loops at the first match; running out of groups
                // sets the data to null, so no DRM type is written.
                groups@ while (true) {
                    if (!groupIterator.hasNext()) {
                        drmInitData = null
                        break
                    }
                    val group = groupIterator.next() as TrackGroupInfo
                    for (trackIndex in 0 until group.length) {
                        if (group.trackSelected[trackIndex]) {
                            drmInitData = group.trackGroup.formats[trackIndex].drmInitData
                            if (drmInitData != null) {
                                break@groups
                            }
                        }
                    }
                }
                if (drmInitData != null) {
                    val sdkInt = PlatformUtil.SDK_INT
                    val builder = metricsListener.metricsBuilder as PlaybackMetrics.Builder
                    var schemeIndex = 0
                    // Scans scheme datas in order and uses the first known UUID: Widevine gives 3,
                    // PlayReady gives 2, ClearKey gives 6, unknown UUIDs are skipped, and no known
                    // UUID at all gives 1. For example, schemes [unknown, PlayReady] give 2.
                    while (true) {
                        val drmType: Int
                        if (schemeIndex < drmInitData.schemeDataCount) {
                            val uuid = drmInitData.schemeDatas[schemeIndex].uuid
                            if (uuid == MediaConstants.WIDEVINE_UUID) {
                                drmType = 3
                            } else if (uuid == MediaConstants.PLAYREADY_UUID) {
                                drmType = 2
                            } else {
                                if (uuid != MediaConstants.CLEARKEY_UUID) {
                                    schemeIndex++
                                    continue
                                }
                                drmType = 6
                            }
                        } else {
                            drmType = 1
                        }
                        MetricsBuilders.setDrmType(builder, drmType)
                        break
                    }
                }
            }
            // Type 1011 adds one to the underrun count for each batch in which it appears.
            if (events.flags.get(1011)) {
                metricsListener.audioUnderruns++
            }
            // A stored player error is turned into an error code pair, reported once, and then
            // cleared.
            val pendingError: PlaybackException? = metricsListener.pendingPlayerError
            if (pendingError != null) {
                // When the I/O error type is 4, content-type and parser failures later map to 10
                // instead of 11.
                val isManifestError = if (metricsListener.ioErrorType == 4) 1 else 0
                val errorCode = pendingError.a
                val errorInfo: ErrorCodePair
                // Error code 1001 maps straight to (20, 0) without looking at the cause.
                if (errorCode == 1001) {
                    errorInfo = ErrorCodePair(20, 0)
                } else {
                    val rendererFormatSupport: Int
                    val isRendererError: Int
                    // Renderer details are read only from ExoPlaybackException; any other
                    // exception counts as a non-renderer error with format support 0.
                    if (pendingError is ExoPlaybackException) {
                        isRendererError = if (pendingError.j == 1) 1 else 0
                        rendererFormatSupport = pendingError.n
                    } else {
                        rendererFormatSupport = 0
                        isRendererError = 0
                    }
                    // A pending error needs a cause here; one without a cause throws a
                    // NullPointerException.
                    val cause = pendingError.cause!!
                    if (cause is IOException) {
                        // An invalid HTTP response code maps to 5 and carries a value from the
                        // exception itself as the sub code.
                        if (cause is HttpDataSource.InvalidResponseCodeException) {
                            errorInfo = ErrorCodePair(5, cause.d)
                        } else if (cause !is HttpDataSource.InvalidContentTypeException && cause !is ParserException) {
                            val isHttpError = cause is HttpDataSource.HttpDataSourceException
                            // I/O failures that are neither HTTP nor UDP are sorted by error code
                            // 1002, then DRM session failures, then file-not-found, with 9 as the
                            // default.
                            if (!isHttpError && cause !is UdpDataSource.UdpDataSourceException) {
                                if (errorCode == 1002) {
                                    errorInfo = ErrorCodePair(21, 0)
                                } else if (cause is DrmSession.DrmSessionException) {
                                    val drmCause = cause.cause!!
                                    if (drmCause is MediaDrm.MediaDrmStateException) {
                                        val subErrorCode = PlatformUtil.errorCodeFromDiagnostics(drmCause.diagnosticInfo)
                                        // The diagnostic string becomes a sub code, and the
                                        // platform's mapping picks the main code: 6002 gives 24,
                                        // 6003 gives 28, 6004 gives 25, 6005 gives 26 and any
                                        // other 27. For example, a mapped 6004 yields (25,
                                        // subErrorCode).
                                        val drmErrorCode: Int = when (PlatformUtil.errorCodeForDrmError(subErrorCode)) {
                                            6002 -> 24
                                            6003 -> 28
                                            6004 -> 25
                                            6005 -> 26
                                            else -> 27
                                        }
                                        errorInfo = ErrorCodePair(drmErrorCode, subErrorCode)
                                    } else if (PlatformUtil.SDK_INT >= 23 && drmCause is MediaDrmResetException) {
                                        errorInfo = ErrorCodePair(27, 0)
                                    } else if (drmCause is NotProvisionedException) {
                                        errorInfo = ErrorCodePair(24, 0)
                                    } else if (drmCause is DeniedByServerException) {
                                        errorInfo = ErrorCodePair(29, 0)
                                    } else if (drmCause is UnsupportedDrmException) {
                                        errorInfo = ErrorCodePair(23, 0)
                                    } else if (drmCause is DefaultDrmSessionManager.MissingSchemeDataException) {
                                        errorInfo = ErrorCodePair(28, 0)
                                    } else {
                                        errorInfo = ErrorCodePair(30, 0)
                                    }
                                } else if (cause is FileDataSource.FileDataSourceException &&
                                    cause.cause is FileNotFoundException
                                ) {
                                    val fileCause = cause.cause!!
                                    val errnoCause = fileCause.cause
                                    // A file-not-found failure whose own cause is an errno of
                                    // EACCES maps to 32; every other file-not-found maps to 31.
                                    if (errnoCause is ErrnoException && errnoCause.errno == OsConstants.EACCES) {
                                        errorInfo = ErrorCodePair(32, 0)
                                    } else {
                                        errorInfo = ErrorCodePair(31, 0)
                                    }
                                } else {
                                    errorInfo = ErrorCodePair(9, 0)
                                }
                            } else if (NetworkTypeMonitor.getInstance(metricsListener.context).networkType() == 1) {
                                errorInfo = ErrorCodePair(3, 0)
                            } else {
                                // Otherwise the inner cause decides: an unknown host gives 6, a
                                // socket timeout gives 7, an HTTP exception whose value c equals 1
                                // gives 4, and anything else gives 8.
                                val networkCause = cause.cause
                                if (networkCause is UnknownHostException) {
                                    errorInfo = ErrorCodePair(6, 0)
                                } else if (networkCause is SocketTimeoutException) {
                                    errorInfo = ErrorCodePair(7, 0)
                                } else if (isHttpError && (cause as HttpDataSource.HttpDataSourceException).c == 1) {
                                    errorInfo = ErrorCodePair(4, 0)
                                } else {
                                    errorInfo = ErrorCodePair(8, 0)
                                }
                            }
                        } else {
                            errorInfo = ErrorCodePair(if (isManifestError != 0) 10 else 11, 0)
                        }
                    } else {
                        // drmErrorCode starts at 24 and is used only by the crypto branch below,
                        // where a mapped result of 6002 keeps that 24.
                        var drmErrorCode = 24
                        // Renderer format-support checks come before the cause type, so a renderer
                        // error with support 0 or 1 maps to 35 even when its cause is a decoder
                        // exception.
                        if (isRendererError != 0 && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                            errorInfo = ErrorCodePair(35, 0)
                        } else if (isRendererError != 0 && rendererFormatSupport == 3) {
                            errorInfo = ErrorCodePair(15, 0)
                        } else if (isRendererError != 0 && rendererFormatSupport == 2) {
                            errorInfo = ErrorCodePair(23, 0)
                        } else if (cause is MediaCodecRenderer.DecoderInitializationException) {
                            val subErrorCode = PlatformUtil.errorCodeFromDiagnostics(cause.d)
                            errorInfo = ErrorCodePair(13, subErrorCode)
                        } else if (cause is MediaCodecDecoderException) {
                            errorInfo = ErrorCodePair(14, cause.a)
                        } else if (cause is OutOfMemoryError) {
                            errorInfo = ErrorCodePair(14, 0)
                        } else if (cause is AudioSink.InitializationException) {
                            errorInfo = ErrorCodePair(17, cause.a)
                        } else if (cause is AudioSink.WriteException) {
                            errorInfo = ErrorCodePair(18, cause.a)
                        } else if (cause is MediaCodec.CryptoException) {
                            val cryptoErrorCode = cause.errorCode
                            // Uses the same mapping as the DRM session path, but the raw crypto
                            // error code becomes the sub code.
                            when (PlatformUtil.errorCodeForDrmError(cryptoErrorCode)) {
                                6002 -> {
                                }
                                6003 -> drmErrorCode = 28
                                6004 -> drmErrorCode = 25
                                6005 -> drmErrorCode = 26
                                else -> drmErrorCode = 27
                            }
                            errorInfo = ErrorCodePair(drmErrorCode, cryptoErrorCode)
                        } else {
                            // Any other non-I/O cause maps to (22, 0).
                            errorInfo = ErrorCodePair(22, 0)
                        }
                    }
                }
                // Time since created is now minus the listener's start time, e.g. started at 1000
                // ms and now 4500 ms gives 3500.
                val event: PlaybackErrorEvent = ErrorEventBuilders.newBuilder()
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                    .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode)
                    .setException(pendingError).build()
                val task = EventRunnable(10, metricsListener, event)
                // The event is sent on the listener's executor rather than inline; clearing the
                // pending error afterwards keeps a later batch from reporting it again.
                metricsListener.executor.execute(task)
                metricsListener.reportedEventsForSession = true
                metricsListener.pendingPlayerError = null
            }
            // When tracks changed and at least one of video, audio or text is selected, each of
            // those kinds that is no longer selected but still has a current format is reset and
            // reported with a null format.
            if (events.flags.get(2)) {
                val tracks = player.currentTracks()
                val hasVideo = tracks.isTypeSelected(2)
                val hasAudio = tracks.isTypeSelected(1)
                val hasText = tracks.isTypeSelected(3)
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Objects.equals(metricsListener.currentVideoFormat, null)) {
                        // The current format is non-null to reach this line, so reason is always 0
                        // here.
                        val reason = if (metricsListener.currentVideoFormat == null) 1 else 0
                        metricsListener.currentVideoFormat = null
                        metricsListener.reportTrackChange(1, elapsedRealtime, null, reason)
                    }
                    if (!hasAudio && !Objects.equals(metricsListener.currentAudioFormat, null)) {
                        val reason = if (metricsListener.currentAudioFormat == null) 1 else 0
                        metricsListener.currentAudioFormat = null
                        metricsListener.reportTrackChange(0, elapsedRealtime, null, reason)
                    }
                    if (!hasText && !Objects.equals(metricsListener.currentTextFormat, null)) {
                        val reason = if (metricsListener.currentTextFormat == null) 1 else 0
                        metricsListener.currentTextFormat = null
                        metricsListener.reportTrackChange(2, elapsedRealtime, null, reason)
                    }
                }
            }
            // A pending video format is reported only when the listener accepts it and its height
            // is known (not -1); otherwise it stays pending for a later batch.
            if (metricsListener.canReportPendingFormat(metricsListener.pendingVideoFormat)) {
                val pending = metricsListener.pendingVideoFormat
                val format = pending.payload as TrackFormat
                if (format.height != -1) {
                    val selectionReason = pending.code
                    if (!Objects.equals(metricsListener.currentVideoFormat, format)) {
                        // A first format with selection reason 0 is reported with reason 1; any
                        // other case keeps its own reason. For example, a later switch with reason
                        // 3 is reported as 3.
                        val reason = if (metricsListener.currentVideoFormat == null && selectionReason == 0) 1 else selectionReason
                        metricsListener.currentVideoFormat = format
                        metricsListener.reportTrackChange(1, elapsedRealtime, format, reason)
                    }
                    // The pending slot is cleared even when the format equals the current one, so
                    // an unchanged format is not checked again.
                    metricsListener.pendingVideoFormat = null
                }
            }
            // Audio follows the video steps but without a height check, so any accepted pending
            // audio format is handled at once.
            if (metricsListener.canReportPendingFormat(metricsListener.pendingAudioFormat)) {
                val pending = metricsListener.pendingAudioFormat
                val format = pending.payload as TrackFormat
                val selectionReason = pending.code
                if (!Objects.equals(metricsListener.currentAudioFormat, format)) {
                    val reason = if (metricsListener.currentAudioFormat == null && selectionReason == 0) 1 else selectionReason
                    metricsListener.currentAudioFormat = format
                    metricsListener.reportTrackChange(0, elapsedRealtime, format, reason)
                }
                metricsListener.pendingAudioFormat = null
            }
            // Text formats use the same steps as audio.
            if (metricsListener.canReportPendingFormat(metricsListener.pendingTextFormat)) {
                val pending = metricsListener.pendingTextFormat
                val format = pending.payload as TrackFormat
                val selectionReason = pending.code
                if (!Objects.equals(metricsListener.currentTextFormat, format)) {
                    val reason = if (metricsListener.currentTextFormat == null && selectionReason == 0) 1 else selectionReason
                    metricsListener.currentTextFormat = format
                    metricsListener.reportTrackChange(2, elapsedRealtime, format, reason)
                }
                metricsListener.pendingTextFormat = null
            }
            // Remaps the monitor's network type onto the metrics values, e.g. 1 gives 9, 7 gives
            // 3, and any unlisted value such as 6 gives 1.
            val networkType: Int = when (NetworkTypeMonitor.getInstance(metricsListener.context).networkType()) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
            // A network event is sent only when the mapped type differs from the last one sent.
            if (networkType != metricsListener.currentNetworkType) {
                metricsListener.currentNetworkType = networkType
                val event: NetworkEvent = NetworkEventBuilders.newBuilder().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                    .build()
                val task = EventRunnable(9, metricsListener, event)
                metricsListener.executor.execute(task)
            }
            // The seeking flag is dropped once the player leaves state 2.
            if (player.playbackState() != 2) {
                metricsListener.isSeeking = false
            }
            // Maps the player's state onto the metrics playback state.
            var newState: Int
            // hasFatalError is reset when there is no player error, and set only when an error
            // exists and type 10 was flagged in this batch; otherwise it keeps its earlier value.
            if (player.playerError() == null) {
                metricsListener.hasFatalError = false
                newState = 10
            } else {
                newState = 10
                if (events.flags.get(10)) {
                    metricsListener.hasFatalError = true
                }
            }
            // Priority of the checks: seeking gives 5, then a fatal error gives 13, then player
            // state 4 gives 11; state 3 gives 4, 9 or 3 by playWhenReady and suppression; state 1
            // after any earlier state gives 12; otherwise the current state is kept.
            val playbackState = player.playbackState()
            if (!metricsListener.isSeeking) {
                if (metricsListener.hasFatalError) {
                    newState = 13
                } else if (playbackState != 4) {
                    if (playbackState != 2) {
                        if (playbackState == 3) {
                            if (!player.playWhenReady()) {
                                newState = 4
                            } else if (player.suppressionReason() != 0) {
                                newState = 9
                            } else {
                                newState = 3
                            }
                        } else if (playbackState == 1 && metricsListener.currentPlaybackState != 0) {
                            newState = 12
                        } else {
                            newState = metricsListener.currentPlaybackState
                        }
                    } else {
                        // In player state 2, a current state of 0, 2 or 12 gives 2; otherwise not
                        // playing gives 7 and playing without suppression gives 6, while playing
                        // with suppression keeps the 10 set above.
                        val currentState = metricsListener.currentPlaybackState
                        if (currentState != 0 && currentState != 2 && currentState != 12) {
                            if (!player.playWhenReady()) {
                                newState = 7
                            } else if (player.suppressionReason() == 0) {
                                newState = 6
                            }
                        } else {
                            newState = 2
                        }
                    }
                } else {
                    newState = 11
                }
            } else {
                newState = 5
            }
            // A state event is sent only on change, and marks that this session has reported
            // events.
            if (metricsListener.currentPlaybackState != newState) {
                metricsListener.currentPlaybackState = newState
                metricsListener.reportedEventsForSession = true
                val event: PlaybackStateEvent = MetricsBuilders.newPlaybackStateBuilder()
                    .setState(metricsListener.currentPlaybackState)
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                    .build()
                val task = EventRunnable(12, metricsListener, event)
                metricsListener.executor.execute(task)
            }
            // Type 1028 ends everything: the current session is cleared, then every session is
            // removed and each created one is reported finished if a listener is set.
            if (events.flags.get(1028)) {
                val sessionManager = metricsListener.sessionManager
                val eventTime = eventsByType.get(1028)!!
                synchronized(sessionManager) {
                    val currentSessionId = sessionManager.currentSessionId
                    if (currentSessionId != null) {
                        val session = sessionManager.sessions.get(currentSessionId) as SessionDescriptor
                        sessionManager.clearCurrentSession(session)
                    }
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as SessionDescriptor
                        iterator.remove()
                        if (session.isCreated) {
                            val sessionListener = sessionManager.listener
                            if (sessionListener != null) {
                                sessionListener.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Kind 21 records a load's track format as pending on the metrics listener, tagged with the
     * session id for the event's media period; nothing is stored without a media period id, and a
     * missing track format throws.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            21 -> {
                val metricsListener = o as MetricsListener
                val eventTime = first as EventTimeInfo
                val mediaPeriodId = eventTime.mediaPeriodId
                if (mediaPeriodId != null) {
                    val loadInfo = second as LoadInfo
                    val format = loadInfo.trackFormat!!
                    val timeline = eventTime.timeline
                    val sessionId = metricsListener.sessionManager.sessionIdFor(timeline, mediaPeriodId)
                    val selectionReason = loadInfo.selectionReason
                    val pending = TaggedTriple(format, selectionReason, sessionId, 11)
                    val trackType = loadInfo.trackType
                    // Track types 0 and 2 both store into the video slot, 1 into audio and 3 into
                    // text; any other type stores nothing.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            metricsListener.pendingAudioFormat = pending
                            return
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return
                            }
                            metricsListener.pendingTextFormat = pending
                            return
                        }
                    }
                    metricsListener.pendingVideoFormat = pending
                }
            }
            else -> {
                // Every other kind forwards a media item transition: first is the item, possibly
                // null, and second is the reason code.
                val playerListener = o as PlayerListener
                val reason = second as Int
                playerListener.onMediaItemTransition(first as MediaEntry?, reason)
            }
        }
    }

    /**
     * Passes the captured view and wrapper, together with the view and insets this callback
     * received, to the wrapper class's static helper and returns its result unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val wrapper = second as DefaultInAppMessageViewWrapper
        return DefaultInAppMessageViewWrapper.e(first as View, wrapper, view, insets)
    }

    /**
     * Cancels the object in first and then runs the one in second, always in that order; if the
     * cancel throws, second is not run.
     */
    override fun onCancel() {
        (first as androidx.transition.y_2).cancel()
        (second as androidx.fragment.app.y0_2).run()
    }
}
