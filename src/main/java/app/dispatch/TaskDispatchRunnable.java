/*
 * Carries a target, four argument slots and a kind code, and run switches on the kind to perform
 * one deferred action. The actions are: building a full-screen message view, applying a resolved
 * UI node, passing billing results to a static helper, chaining controller setup onto a store's
 * future, answering a session request, gathering loaded bitmaps, or loading a list of children.
 * Each case casts the slots to the types it expects, so callers must fill the slots in the order
 * that case reads them. Any kind other than 0 through 5 runs the child-list branch.
 */
package app.dispatch;

import app.task.TaskRunner;

import app.create.CreateViewModel;

import app.ui.CreateUiState;
import app.ui.UiLayout;
import app.ui.ShapeProvider;

import app.futures.FutureValues;

import app.clips.ClipLoader;

import app.processing.SurfaceProcessorNode;

import app.settings.NotificationLoader;
import app.settings.PendingResult;
import app.settings.PendingValue;
import app.settings.ResultFuture;

import app.locals.LocalValues;

import app.playlist.PlaylistActions;
import app.playlist.PlaylistCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.view.View;

import app.home.HomeUiState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.braze.models.inappmessage.InAppMessageFull;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.google.firebase.messaging.ControllerRegistry;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import app.layout.AppLog;
import app.layout.ColumnKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.media.ArtistViewModel;
import app.media.ResultMapper;
import app.media.ResultForwarder;
import app.media.SessionImpl;
import app.media.MviStore;
import app.media.SessionCallback;
import app.media.InitContinuation;
import app.media.Controller;
import app.media.MediaUtil;

import app.session.SessionState;

public final class TaskDispatchRunnable implements Runnable {
    public final Object thirdArg;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object target;
    public final int kind;

    /**
     * Fixes kind 0, and stores otherView in firstArg, which case 0 passes last.
     */
    public TaskDispatchRunnable(View view, InAppMessageFullView messageView, InAppMessageFull message, Context context, View otherView) {
        this.kind = 0;
        this.target = view;
        this.secondArg = messageView;
        this.thirdArg = message;
        this.fourthArg = context;
        this.firstArg = otherView;
    }

    public TaskDispatchRunnable(Object target, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The slots reach the helper in the order target, secondArg, thirdArg, fourthArg,
                // firstArg, matching the order of the constructor above.
                DefaultInAppMessageFullViewFactory.a((View)this.target, (InAppMessageFullView)this.secondArg, (InAppMessageFull)this.thirdArg, (Context)this.fourthArg, (View)this.firstArg);
                return;
            case 1:
                PlaylistActions actions = (PlaylistActions)this.target;
                CreateUiState currentState = actions.currentState();
                CreateUiState expectedState = (CreateUiState)this.secondArg;
                // Compares by reference, so the node is applied only while the state held in
                // secondArg is still the exact current state object; otherwise nothing happens.
                if (expectedState == currentState) {
                    actions.resolvedNode = ((SurfaceProcessorNode)this.firstArg).resolve(expectedState, true);
                    ShapeProvider provider = LocalValues.SHAPE_PROVIDER;
                    PlaylistCallback playlistCallback = (PlaylistCallback)((LocalValues)this.thirdArg).lookup(provider);
                    // Throws a NullPointerException before any callback runs if the provider
                    // lookup finds no callback.
                    Objects.requireNonNull(playlistCallback);
                    playlistCallback.onResolved(actions.resolvedNode, (UiLayout)this.fourthArg);
                    // Invalidation comes after resolvedNode is stored and the callback has been
                    // told, so a redraw sees the new node.
                    actions.invalidate();
                }

                return;
            case 2:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.a((AtomicBoolean) this.target, (BillingResult)this.firstArg, (Callback)this.secondArg, (BillingClient)this.thirdArg, (List)this.fourthArg);
                return;
            case 3:
                ControllerRegistry registry = (ControllerRegistry)this.target;
                // Calling getClass on the registry throws a NullPointerException early if the
                // registry is null.
                registry.getClass();

                MviStore store = (MviStore)this.firstArg;
                // The TaskRunner listener receives the registry and the three remaining slots, and
                // runs on NotificationLoader.INSTANCE when the store's run() future completes.
                store.run().addListener(new TaskRunner(5, registry, (AtomicBoolean)this.secondArg, (InitContinuation) this.thirdArg, (AtomicBoolean)this.fourthArg), NotificationLoader.INSTANCE);
                return;
            case 4:
                SessionImpl requestSession = (SessionImpl)this.target;
                Controller requestController = (Controller)this.secondArg;
                ArtistViewModel request = (ArtistViewModel)this.thirdArg;
                PendingResult result = requestSession.callback.handleRequest(requestController, request);
                AtomicReference resultRef = (AtomicReference)this.firstArg;
                // The result is stored before notifyDone, so anything the view model signals can
                // already read it from the shared reference.
                resultRef.set(result);
                CreateViewModel viewModel = (CreateViewModel)this.fourthArg;
                viewModel.notifyDone();
                return;
            case 5:
                SessionImpl loadSession = (SessionImpl)this.target;
                loadSession.getClass();
                AtomicInteger counter = (AtomicInteger)this.firstArg;
                // Each run increments the shared counter, and only the run whose increment makes
                // the count equal the loader's size builds the list. With a size of 3, the first
                // two runs return here and the third gathers every result.
                if (counter.incrementAndGet() == ((ClipLoader)this.secondArg).size()) {
                    ArrayList items = new ArrayList();
                    int index = 0;

                    while(true) {
                        ArrayList futures = (ArrayList)this.thirdArg;
                        if (index >= futures.size()) {
                            ResultFuture done = (ResultFuture)this.fourthArg;
                            // The future is completed only after every index has been processed,
                            // with items in the same order as the futures.
                            done.complete(items);
                            return;
                        }

                        PendingValue pending = (PendingValue)futures.get(index);
                        Bitmap bitmap = null;
                        Bitmap loaded = null;
                        // A null entry, or a future that was cancelled or failed, leaves the
                        // bitmap null, but an item is still added so that list positions stay
                        // aligned with the loader.
                        if (pending != null) {
                            try {
                                loaded = (Bitmap)FutureValues.getResult(pending);
                            } catch (CancellationException cancelled) {
                                AppLog.warn("MLSLegacyStub", "Failed to get bitmap", cancelled);
                            } catch (ExecutionException failed) {
                                AppLog.warn("MLSLegacyStub", "Failed to get bitmap", failed);
                            }
                        }

                        bitmap = loaded;
                        items.add(MediaUtil.attachBitmap((HomeUiState)((ClipLoader)this.secondArg).get(index), bitmap));
                        ++index;
                    }
                }

                return;
            default:
                SessionImpl session = (SessionImpl)this.target;
                ControllerRegistry controllers = session.controllers;
                Controller controller = (Controller)this.firstArg;
                // Without this command permission, the request is answered with a null list
                // instead of loading anything.
                boolean allowed = controllers.isCommandAvailable(controller, 50003);
                SessionState state = (SessionState)this.secondArg;
                if (allowed) {
                    NotificationLoader executor = NotificationLoader.INSTANCE;
                    SessionCallback callback = session.callback;
                    Bundle options = (Bundle)this.thirdArg;
                    String parentId = (String)this.fourthArg;
                    if (options != null) {
                        // The class loader is set before any read so the Bundle can unparcel the
                        // app's own types; a BadParcelableException from the reads is caught
                        // below.
                        options.setClassLoader(callback.context.getClassLoader());

                        try {
                            int page = options.getInt("android.media.browse.extra.PAGE");
                            int pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE");
                            // Paging is used only when page is at least 0 and pageSize is
                            // positive. getInt returns 0 for a missing key, so a Bundle without
                            // PAGE_SIZE falls through to the unpaged load. With PAGE 2 and
                            // PAGE_SIZE 20, for example, loadChildren receives a size of 20.
                            if (page >= 0 && pageSize > 0) {
                                ResultFuture future = ColumnKt.transform(callback.loadChildren(controller, parentId, pageSize, MediaUtil.toParams(callback.context, options)), new ResultMapper(session, 1));
                                future.addListener(new ResultForwarder(future, state, 1), executor);
                                return;
                            }
                        } catch (BadParcelableException ignored) {
                            // An unreadable bundle falls back to the unpaged request below.
                        }
                    }

                    // An unpaged request passes Integer.MAX_VALUE as the size and null parameters,
                    // and forwards its result the same way as the paged request.
                    ResultFuture future = ColumnKt.transform(callback.loadChildren(controller, parentId, Integer.MAX_VALUE, null), new ResultMapper(session, 1));
                    future.addListener(new ResultForwarder(future, state, 1), executor);
                } else {
                    state.setResult((List)null);
                }

                return;
        }
    }

}
