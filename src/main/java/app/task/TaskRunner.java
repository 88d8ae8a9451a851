/*
 * Runs one deferred action chosen by an integer code: each instance holds the code, a target
 * object and up to three argument objects, and run() casts them to the types that code expects and
 * performs that action. The actions cover camera capture callbacks, media-session controller
 * connection and command handling, media queue rebuilding, audio track release, session metadata
 * file writing, texture surface release, event scheduling and callback registration. Constructors
 * only store values; nothing is checked until run(), where a type that does not match the code
 * fails with ClassCastException. Any throwable raised by an action leaves run() unchanged through
 * sneakyThrow, checked exceptions included.
 */
package app.task;

import app.common.ControllerInfo;
import app.common.DelayedTask;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import app.events.SessionDataRecorder;
import app.onboarding.routes.PayloadBuilder;
import app.onboarding.routes.PayloadOptions;
import app.settings.DirectExecutor;
import app.settings.ListenableFuture;
import app.settings.ResultSetter;
import app.settings.SessionFuture;
import app.settings.SettableFuture;
import app.util.ParcelAndComposeUtils;
import app.base.Consumer;
import app.base.Logs;
import app.base.Preconditions;
import app.actions.ActionHolder;
import app.sync.DispatchCallback;
import app.sync.ResultWaiter;
import app.transport.EventDispatcher;
import app.transport.scheduler.SchedulerImpl;
import app.transport.factory.TransportFactory;
import app.transport.backend.TransportBackend;
import app.futures.SurfaceListener;
import app.camera.FrameCallback;
import app.camera.TextureSurfaceHolder;
import app.runnables.ActionRunnable;
import app.helpers.CloseUtils;
import app.helpers.CallbackEntry;
import app.metadata.MetadataFileWriter;
import app.metadata.MetadataJson;
import app.audio.ExecutorHolder;
import app.session.CallbackRegistry;
import app.session.CommandRequest;
import app.session.ConnectTask;
import app.session.ConnectionBinder;
import app.session.ConnectionInfo;
import app.session.ConnectionManager;
import app.session.ConnectionResult;
import app.session.ControllerCallback;
import app.session.ControllerHandle;
import app.session.ControllerRecord;
import app.session.ControllerBinder;
import app.session.ListUpdater;
import app.session.ListenerInvoker;
import app.session.LegacyController;
import app.session.MediaHost;
import app.session.MediaRequest;
import app.session.MediaResult;
import app.session.MediaUtils;
import app.session.PendingFuture;
import app.session.PlayerInfo;
import app.session.PlayerWrapper;
import app.session.QueuedCommand;
import app.session.RemoteControllerHandle;
import app.session.ResultCode;
import app.session.ResultHolder;
import app.session.SessionLink;
import app.session.SessionStub;
import app.compat.CommandCallback;
import app.compat.QueueItem;
import app.compat.ResultCallback;
import app.compat.TokenHolder;
import com.google.firebase.messaging.A_2;
import app.capture.CaptureHolder;
import app.collect.ConnectionExtras;
import app.items.MediaItem;
import app.concurrent.FutureUtils;
import app.completion.TaskCompletion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Deferred action selected by {@code kind}; the other fields hold its arguments.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): codes 0 through 18 each have their own case, and any other
     * value falls into the default branch, which forwards a camera capture failure.
     */
    public final int kind;
    /**
     * Object the action works on; its expected type depends on kind, and a wrong type surfaces
     * only as a ClassCastException inside run().
     */
    public final Object target;
    /**
     * First argument slot; like second and third, its meaning and type are fixed per kind, and a
     * given constructor decides which argument lands in which slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores all five values as given, so the caller must pair kind with slot values of the types
     * that branch casts to.
     */
    public TaskRunner(final int kind, final Object target, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 7 task: the action string goes to first, the controller record to second and
     * the result callback to third, the layout the case 7 branch reads.
     */
    public TaskRunner(final MediaHost mediaHost, final String action, final ControllerRecord controllerRecord,
            final ResultCallback resultCallback, final Bundle extras) {
        this.kind = 7;
        this.target = mediaHost;
        this.first = action;
        this.second = controllerRecord;
        this.third = resultCallback;
    }

    /**
     * Builds a kind 8 task with the record in first, the callback in second and the extras bundle
     * in third, matching the order the case 8 branch casts.
     */
    public TaskRunner(final MediaHost mediaHost, final ControllerRecord controllerRecord,
            final ResultCallback resultCallback, final String action, final Bundle extras) {
        this.kind = 8;
        this.target = mediaHost;
        this.first = controllerRecord;
        this.second = resultCallback;
        this.third = extras;
    }

    /**
     * Builds a kind 10 task; the package name, hints and session link are placed in first, second
     * and third, which case 10 hands to a ConnectTask in a different order.
     */
    public TaskRunner(final ConnectionManager connectionManager, final MediaRequest mediaRequest,
            final String packageName, final Bundle hints, final SessionLink sessionLink) {
        this.kind = 10;
        this.target = connectionManager;
        this.first = packageName;
        this.second = hints;
        this.third = sessionLink;
    }

    @Override
    public void run() {
        // Wrapping the whole switch lets every branch's throwable pass through sneakyThrow instead
        // of needing per-branch declarations.
        try {
            switch (this.kind) {
                // Every unlisted kind ends here, so target must be a CaptureHolder whose callback
                // is a CaptureCallback, and first, second and third must be the session, request
                // and failure.
                default: {
                    ((CameraCaptureSession.CaptureCallback)((CaptureHolder)this.target).callback).onCaptureFailed((CameraCaptureSession)this.first, (CaptureRequest)this.second, (CaptureFailure)this.third);
                    return;
                }
                // Same forwarding as the default branch, but for partial capture progress with a
                // CaptureResult in third.
                case 18: {
                    ((CameraCaptureSession.CaptureCallback)((CaptureHolder)this.target).callback).onCaptureProgressed((CameraCaptureSession)this.first, (CaptureRequest)this.second, (CaptureResult)this.third);
                    return;
                }
                // Forwards a completed capture; third must be a TotalCaptureResult, not a plain
                // CaptureResult.
                case 17: {
                    ((CameraCaptureSession.CaptureCallback)((CaptureHolder)this.target).callback).onCaptureCompleted((CameraCaptureSession)this.first, (CaptureRequest)this.second, (TotalCaptureResult)this.third);
                    return;
                }
                case 16: {
                    final ControllerBinder controllerBinder = (ControllerBinder)this.target;
                    // Once the binder is released the listener is not invoked at all, so a late
                    // task does nothing.
                    if (!controllerBinder.isReleased()) {
                        ((ListenerInvoker)this.first).dispatch(controllerBinder.player, (ControllerRecord)this.second, (List)this.third);
                    }
                    return;
                }
                // The settable future in first always completes: with null when the binder is
                // released (the consumer never runs) or when the consumer returns, and with the
                // consumer's throwable otherwise, so a consumer failure reaches the future's
                // listeners instead of escaping run().
                case 15: {
                    final Consumer consumer = (Consumer)this.second;
                    final ListenableFuture listenableFuture = (ListenableFuture)this.third;
                    final boolean released = ((ControllerBinder)this.target).isReleased();
                    final ResultSetter resultSetter = (SettableFuture)this.first;
                    if (released) {
                        resultSetter.set(null);
                        return;
                    }
                    try {
                        consumer.accept(listenableFuture);
                        resultSetter.set(null);
                    }
                    catch (Throwable exception) {
                        resultSetter.setException(exception);
                    }
                    return;
                }
                // Connection handshake for one controller; the connected flag records whether
                // onConnected returned, and every path that ends with it still false calls
                // onDisconnected, either in the catch before rethrowing or after the try.
                case 14: {
                    final ControllerRecord controllerRecord = (ControllerRecord)this.first;
                    final ControllerBinder controllerBinder = (ControllerBinder)this.second;
                    final ControllerCallback controllerCallback = (ControllerCallback)this.third;
                    final SessionStub sessionStub = (SessionStub)this.target;
                    final A_2 connectedControllers = sessionStub.connectedControllers;
                    boolean connected = false;
                    try {
                        // The record leaves the pending set first, so even a rejected or failed
                        // request is no longer pending afterwards.
                        sessionStub.pendingControllers.remove(controllerRecord);
                        // A binder already released skips the whole handshake and falls through to
                        // the disconnect after the try.
                        if (!controllerBinder.isReleased()) {
                            final RemoteControllerHandle handle = (RemoteControllerHandle)controllerRecord.handle;
                            // A null handle throws here; connected is still false, so the catch
                            // disconnects the controller and rethrows.
                            Preconditions.checkNotNull(handle);
                            final IBinder token = handle.remoteController.asBinder();
                            // The connect result supplies the session and player command sets
                            // passed into the registration call and ConnectionInfo below, plus
                            // optional layout and button overrides.
                            final ConnectionResult connectionResult = controllerBinder.onConnect(controllerRecord);
                            // A true result only logs a warning; the registration on the next line
                            // still runs for the same record.
                            if (connectedControllers.G(controllerRecord)) {
                                Logs.logWarning("MediaSessionStub", "Controller " + controllerRecord + " has sent connection request multiple times");
                            }
                            connectedControllers.e(token, controllerRecord, connectionResult.sessionCommands, connectionResult.playerCommands);
                            final ControllerInfo controllerInfo = connectedControllers.B(controllerRecord);
                            // With no controller info the handshake is abandoned and control
                            // reaches the onDisconnected after the try.
                            if (controllerInfo == null) {
                                Logs.logWarning("MediaSessionStub", "Ignoring connection request from unknown controller info");
                            }
                            else {
                                final PlayerWrapper player = controllerBinder.player;
                                final PlayerInfo playerInfo = sessionStub.preparePlayerInfo(player.createPlayerInfo());
                                final MediaSession.Token platformToken = (MediaSession.Token)((TokenHolder)controllerBinder.sessionLegacyStub.sessionCompat.impl).sessionToken.inner;
                                final ConnectionExtras customLayout = connectionResult.customLayout;
                                final ConnectionExtras commandButtons = connectionResult.commandButtons;
                                // Custom layout and command buttons come from the connect result,
                                // and the binder's defaults are used only where the result left
                                // them null.
                                final ConnectionInfo connectionInfo = new ConnectionInfo(1006000300, 4, sessionStub, controllerBinder.sessionActivity,
                                        (customLayout == null) ? controllerBinder.defaultCustomLayout : customLayout,
                                        (commandButtons == null) ? controllerBinder.defaultCommandButtons : commandButtons,
                                        controllerBinder.itemButtons, connectionResult.sessionCommands, connectionResult.playerCommands,
                                        player.getAvailableCommands(), controllerBinder.sessionToken.impl.getExtras(),
                                        controllerBinder.sessionExtras, playerInfo, platformToken);
                                // Release is checked again after building the info; if the binder
                                // is released by now, onConnected is never sent and the controller
                                // is disconnected below.
                                if (!controllerBinder.isReleased()) {
                                    try {
                                        // The sequence number is taken before the bundle is built,
                                        // so it is consumed even if onConnected then throws
                                        // RemoteException.
                                        final int sequenceNumber = controllerInfo.nextSequenceNumber();
                                        final Bundle bundle;
                                        // A LegacyController gets a bundle holding a binder that
                                        // wraps the ConnectionInfo under BINDER_KEY; every other
                                        // callback gets the info serialized for the record's
                                        // interface version.
                                        if (controllerCallback instanceof LegacyController) {
                                            bundle = new Bundle();
                                            bundle.putBinder(ConnectionInfo.BINDER_KEY, new ConnectionBinder(connectionInfo));
                                        }
                                        else {
                                            bundle = connectionInfo.toBundle(controllerRecord.interfaceVersion);
                                        }
                                        controllerCallback.onConnected(sequenceNumber, bundle);
                                        // Set only after onConnected returns; a RemoteException
                                        // skips it, leaving connected false so the controller is
                                        // disconnected after the try.
                                        connected = true;
                                    }
                                    catch (RemoteException ignored) {
                                    }
                                    if (connected && (!controllerBinder.systemControllerMode || !ControllerBinder.isSystemController(controllerRecord))) {
                                        // getClass throws NullPointerException on a null callback;
                                        // since connected is already true, the catch then rethrows
                                        // without sending onDisconnected.
                                        controllerBinder.callback.getClass();
                                    }
                                    if (connected) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    catch (Throwable thrown) {
                        // Only a controller that never received onConnected is disconnected before
                        // the original throwable is rethrown; a RemoteException from
                        // onDisconnected itself is ignored.
                        if (!connected) {
                            try {
                                controllerCallback.onDisconnected();
                            }
                            catch (RemoteException ignored) {
                            }
                        }
                        throw thrown;
                    }
                    // Any path that did not complete the connection disconnects the controller.
                    try {
                        controllerCallback.onDisconnected();
                    }
                    catch (RemoteException ignored) {
                    }
                    return;
                }
                // The connect result is stored before the waiter is opened, so anything blocked on
                // the waiter finds the result already in the reference.
                case 13: {
                    final MediaHost mediaHost = (MediaHost)this.target;
                    final ConnectionResult connectionResult = mediaHost.session.onConnect((ControllerRecord)this.second);
                    ((AtomicReference)this.first).set(connectionResult);
                    ((ResultWaiter)this.third).open();
                    return;
                }
                // Several tasks share the counter in first; only the task whose increment reaches
                // the number of media items rebuilds the queue. With 3 items, the first two calls
                // see 1 and 2 and return, and the third sees 3 and builds all three entries.
                case 12: {
                    final ActionHolder actionHolder = (ActionHolder)this.target;
                    actionHolder.getClass();
                    final int completed = ((AtomicInteger)this.first).incrementAndGet();
                    final ArrayList mediaItems = (ArrayList)this.second;
                    if (completed == mediaItems.size()) {
                        final ArrayList queueItems = new ArrayList();
                        // The loop runs over the bitmap future list while taking media items by
                        // the same index, so the two lists are expected to line up position by
                        // position.
                        for (int i = 0; i < ((ArrayList)this.third).size(); ++i) {
                            final ListenableFuture bitmapFuture = (ListenableFuture)((ArrayList)this.third).get(i);
                            Bitmap bitmap = null;
                            // A null future or one that failed or was cancelled leaves bitmap
                            // null, and the item is still queued, just without artwork.
                            if (bitmapFuture != null) {
                                try {
                                    bitmap = (Bitmap)FutureUtils.getDone(bitmapFuture);
                                }
                                catch (CancellationException | ExecutionException ex) {
                                    Logs.logException("MediaSessionLegacyStub", "Failed to get bitmap", ex);
                                }
                            }
                            // Each queue entry's id is its position in the list, so the first item
                            // gets 0, the next 1.
                            queueItems.add(new QueueItem(null, MediaUtils.toDescription((MediaItem)mediaItems.get(i), bitmap), (i == -1) ? -1L : i));
                        }
                        ListUpdater.updateQueue(((ListUpdater)actionHolder.legacyStub).sessionCompat, queueItems);
                    }
                    return;
                }
                // Resolves a pending session link and attaches the result holder to it; any
                // failure releases the request instead.
                case 11: {
                    final PendingFuture pendingFuture = (PendingFuture)this.first;
                    final ResultHolder resultHolder = (ResultHolder)this.second;
                    final MediaRequest mediaRequest = (MediaRequest)this.third;
                    final ConnectionManager connectionManager = (ConnectionManager)this.target;
                    connectionManager.getClass();
                    try {
                        // A zero timeout means the future must already be done; if it is not, the
                        // TimeoutException is caught and the request is released rather than
                        // waiting.
                        final SessionLink sessionLink = (SessionLink)pendingFuture.get(0L, TimeUnit.MILLISECONDS);
                        final SessionLink current = connectionManager.getSession(mediaRequest);
                        // When a session already exists for this request but is not connected, the
                        // listener is told the request is disconnected before the holder is
                        // attached.
                        if (current != null && !current.getConnection().isConnected()) {
                            final MediaRequest request = resultHolder.request;
                            resultHolder.listener.setConnected(request, false);
                        }
                        sessionLink.attach(resultHolder);
                    }
                    catch (CancellationException | ExecutionException | InterruptedException | TimeoutException ex) {
                        connectionManager.requests.release(mediaRequest);
                    }
                    return;
                }
                case 10: {
                    final ConnectionManager connectionManager = (ConnectionManager)this.target;
                    // getClass throws NullPointerException if the context is null, before any work
                    // is queued.
                    connectionManager.context.getClass();
                    // Connection work runs as a ConnectTask on the manager's executor, not on the
                    // thread running this task.
                    connectionManager.executor.execute(new ConnectTask(connectionManager, (SessionLink)this.third, (String)this.first, (Bundle)this.second));
                    return;
                }
                case 9: {
                    final ControllerBinder controllerBinder = (ControllerBinder)this.target;
                    controllerBinder.getClass();
                    // A future with no result, or whose result code is anything other than 0,
                    // leads to the two map updates below; a code of 0 changes nothing.
                    final ResultCode resultCode = (ResultCode)ControllerBinder.getFutureResult((SettableFuture)this.first);
                    if (resultCode == null || resultCode.code != 0) {
                        final ControllerRecord controllerRecord = (ControllerRecord)this.second;
                        final ControllerHandle handle = controllerRecord.handle;
                        // getClass throws NullPointerException on a null handle before either map
                        // is touched.
                        handle.getClass();
                        controllerBinder.subscribersByParentId.b((String)this.third, controllerRecord);
                        controllerBinder.parentIdsByController.b(handle, (String)this.third);
                    }
                    return;
                }
                case 8: {
                    final MediaHost mediaHost = (MediaHost)this.target;
                    final ControllerRecord controllerRecord = (ControllerRecord)this.first;
                    final ResultCallback resultCallback = (ResultCallback)this.second;
                    final Bundle bundle = (Bundle)this.third;
                    if (!mediaHost.connectedControllers.I(controllerRecord, 50005)) {
                        resultCallback.sendResult(null);
                    }
                    else {
                        final ControllerHandle handle = controllerRecord.handle;
                        Preconditions.checkNotNull(handle);
                        // The handle must be a CallbackRegistry here; the entry is appended under
                        // the registry's lock so it is not added while other code holding that
                        // lock uses the list.
                        final CallbackRegistry callbackRegistry = (CallbackRegistry)handle;
                        synchronized (callbackRegistry.lock) {
                            callbackRegistry.pendingCallbacks.add(new CallbackEntry(23));
                        }
                        MediaUtils.toParams(mediaHost.controllerBinder.sessionContext, bundle);
                        mediaHost.controllerBinder.handleControllerCommand(controllerRecord);
                    }
                    return;
                }
                case 7: {
                    final MediaHost mediaHost = (MediaHost)this.target;
                    mediaHost.getClass();
                    // A false result from J answers the callback with an error at once; otherwise
                    // the request is handed to the binder.
                    if (!mediaHost.connectedControllers.J((ControllerRecord)this.second, new CommandRequest(Bundle.EMPTY, (String)this.first))) {
                        ((ResultCallback)this.third).sendError();
                    }
                    else {
                        final SessionFuture sessionFuture = mediaHost.controllerBinder.handleRequest((ControllerRecord)this.second);
                        // The listener runs on a direct executor, so the callback is answered on
                        // whichever thread completes the session future.
                        sessionFuture.addListener(new ActionRunnable(19, sessionFuture, (ResultCallback)this.third), DirectExecutor.INSTANCE);
                    }
                    return;
                }
                case 6: {
                    final MediaHost mediaHost = (MediaHost)this.target;
                    final ControllerRecord controllerRecord = (ControllerRecord)this.first;
                    if (mediaHost.connectedControllers.I(controllerRecord, 50001)) {
                        final ControllerBinder controllerBinder = mediaHost.controllerBinder;
                        // The bundle in second is converted with the session's context before
                        // being passed with the command name in third.
                        final MediaResult mediaResult = MediaUtils.toParams(controllerBinder.sessionContext, (Bundle)this.second);
                        controllerBinder.handleCustomCommand(controllerRecord, (String)this.third, mediaResult);
                    }
                    return;
                }
                case 5: {
                    final A_2 connectedControllers = (A_2)this.target;
                    final AtomicBoolean atomicBoolean = (AtomicBoolean)this.first;
                    final QueuedCommand queuedCommand = (QueuedCommand)this.second;
                    final AtomicBoolean atomicBoolean2 = (AtomicBoolean)this.third;
                    // Checking the first flag and acting on it happen under the lock on
                    // connectedControllers.b, so code synchronizing on that object sees either the
                    // r call or the second flag set, never a half-done step.
                    synchronized (connectedControllers.b) {
                        if (!atomicBoolean.get()) {
                            connectedControllers.r(queuedCommand);
                        }
                        else {
                            atomicBoolean2.set(true);
                        }
                    }
                    return;
                }
                case 4: {
                    final AudioTrack audioTrack = (AudioTrack)this.target;
                    final FrameCallback frameCallback = (FrameCallback)this.first;
                    final Handler handler = (Handler)this.second;
                    final DispatchCallback dispatchCallback = (DispatchCallback)this.third;
                    try {
                        // Flush comes before release; the finally block runs even if either call
                        // throws, so the follow-up post and the counter update still happen.
                        audioTrack.flush();
                        audioTrack.release();
                    }
                    finally {
                        // The follow-up is posted only when a frame callback exists and the
                        // handler's looper thread is still alive, since a dead looper cannot run
                        // it.
                        if (frameCallback != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new ActionRunnable(16, frameCallback, dispatchCallback));
                        }
                        // The shared release executor is shut down once the last pending release finishes.
                        synchronized (ExecutorHolder.releaseLock) {
                            // Each finished release lowers the count by one; with two pending
                            // releases the first goes from 2 to 1 and the second from 1 to 0,
                            // which shuts the executor down and clears the field so a later
                            // release needs a new executor.
                            if (--ExecutorHolder.pendingReleaseCount == 0) {
                                ExecutorHolder.releaseExecutor.shutdown();
                                ExecutorHolder.releaseExecutor = null;
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    final SessionDataRecorder sessionDataRecorder = (SessionDataRecorder)this.target;
                    // The user id is read from the reference here and again inside the branch; the
                    // user-data file is written only when the first read is non-null.
                    final String reference = (String)((AtomicMarkableReference)sessionDataRecorder.userIdReference).getReference();
                    final String sessionId = (String)this.first;
                    final MetadataFileWriter metadataFileWriter = (MetadataFileWriter)sessionDataRecorder.fileWriter;
                    if (reference != null) {
                        final String userId = (String)((AtomicMarkableReference)sessionDataRecorder.userIdReference).getReference();
                        final File userDataFile = metadataFileWriter.fileStore.getSessionFile(sessionId, "user-data");
                        BufferedWriter writer = null;
                        try {
                            final JSONObject json = new MetadataJson();
                            json.put("userId", userId);
                            final String serialized = json.toString();
                            // Opening the stream truncates any earlier user-data file for the
                            // session; the writer is closed in the finally block even when
                            // serialization or writing fails.
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), MetadataFileWriter.CHARSET));
                            writer.write(serialized);
                            writer.flush();
                        }
                        catch (Exception ex) {
                            // Errors are only logged, so a failed user-data write does not stop
                            // the key data and rollouts from being written.
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", ex);
                        }
                        finally {
                            CloseUtils.closeQuietly(writer, "Failed to close user metadata file.");
                        }
                    }
                    final Map map = (Map)this.second;
                    // Key data is written only when the map has entries; an empty map leaves any
                    // existing file as is.
                    if (!map.isEmpty()) {
                        metadataFileWriter.writeKeyData(false, sessionId, map);
                    }
                    final List list = (List)this.third;
                    if (!list.isEmpty()) {
                        final File rolloutsFile = metadataFileWriter.fileStore.getSessionFile(sessionId, "rollouts-state");
                        if (list.isEmpty()) {
                            MetadataFileWriter.deleteWithReason(rolloutsFile, "Rollout state is empty for session: " + sessionId);
                        }
                        else {
                            BufferedWriter writer = null;
                            try {
                                // On any serialization or write failure the rollouts file is
                                // deleted, so a partly written file is not left behind.
                                final String serialized = MetadataFileWriter.rolloutsToJson(list);
                                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataFileWriter.CHARSET));
                                writer.write(serialized);
                                writer.flush();
                            }
                            catch (Exception ex) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", ex);
                                MetadataFileWriter.deleteQuietly(rolloutsFile);
                            }
                            finally {
                                CloseUtils.closeQuietly(writer, "Failed to close rollouts state file.");
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    // Releases a surface once it is no longer in use and clears the holder's
                    // references to it.
                    final TextureSurfaceHolder textureSurfaceHolder = (TextureSurfaceHolder)this.target;
                    textureSurfaceHolder.getClass();
                    ParcelAndComposeUtils.logDebug("TextureViewImpl", "Safe to release surface.");
                    final DelayedTask frameUpdateTask = textureSurfaceHolder.frameUpdateTask;
                    // A pending frame update task is triggered and cleared before the surface is
                    // released.
                    if (frameUpdateTask != null) {
                        frameUpdateTask.trigger();
                        textureSurfaceHolder.frameUpdateTask = null;
                    }
                    ((Surface)this.first).release();
                    // The listener and request are cleared only if they are still the same
                    // instances captured in this task; if newer ones were set meanwhile, those are
                    // kept.
                    if (textureSurfaceHolder.surfaceListener == (SurfaceListener)this.second) {
                        textureSurfaceHolder.surfaceListener = null;
                    }
                    if (textureSurfaceHolder.surfaceRequest == (SurfaceRequest)this.third) {
                        textureSurfaceHolder.surfaceRequest = null;
                    }
                    return;
                }
                case 1: {
                    final PayloadBuilder payloadBuilder = (PayloadBuilder)this.first;
                    final String backendName = payloadBuilder.backendName;
                    final TaskCompletion taskCompletion = (TaskCompletion)this.second;
                    final PayloadOptions payloadOptions = (PayloadOptions)this.third;
                    // Schedules an event on the backend named by the payload builder and reports
                    // the outcome through the completion in second.
                    final EventDispatcher eventDispatcher = (EventDispatcher)this.target;
                    eventDispatcher.getClass();
                    final Logger logger = EventDispatcher.logger;
                    try {
                        final TransportFactory transportFactory = eventDispatcher.backendRegistry.get(backendName);
                        // An unregistered backend completes the task with an
                        // IllegalArgumentException instead of throwing.
                        if (transportFactory == null) {
                            final String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            taskCompletion.complete((Exception)new IllegalArgumentException(message));
                        }
                        else {
                            final PayloadOptions decorated = ((TransportBackend)transportFactory).decorate(payloadOptions);
                            ((SchedulerImpl)eventDispatcher.scheduler).schedule(new DelayedTask(1, eventDispatcher, payloadBuilder, decorated));
                            taskCompletion.complete(null);
                        }
                    }
                    catch (Exception ex) {
                        logger.warning("Error scheduling event " + ex.getMessage());
                        taskCompletion.complete(ex);
                    }
                    return;
                }
                case 0: {
                    ((Dispatcher)this.target).addCallback((android.support.v4.media.session.p_2)this.first, (Executor)this.second, (CommandCallback)this.third);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The rethrown object is the original throwable, so checked exceptions leave run()
            // unwrapped; sneakyThrow never returns, and its RuntimeException return type only lets
            // this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, whatever its type.
        throw (T) thrown;
    }
}
