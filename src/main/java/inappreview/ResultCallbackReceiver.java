/*
 * A ResultReceiver that routes each result to a target set at construction, with kind deciding how
 * the target is cast and what it receives. Kind 0 completes a TransportCompletion with null, and
 * kind 1 turns the bundle into an InAppMessageResult for a billing listener. Kind 2 sets a
 * ResultFuture with a CommandResult. Any other kind treats the target as a weak reference to a
 * MediaControllerImpl and stores the session binders from the bundle on its token.
 */
package inappreview;

import tasks.TransportCompletion;

import futures.ResultFuture;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ResultReceiver;

import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.google.android.gms.internal.play_billing.o0_2;

import versioned.ParcelHelper;
import versioned.VersionedItem;

import java.lang.ref.WeakReference;

import session.CommandResult;

import mediasession.MediaControllerImpl;
import mediasession.MediaSessionProxy;
import mediasession.MediaSessionBinder;
import mediasession.MediaSessionStub;
import mediasession.SessionToken;

public final class ResultCallbackReceiver extends ResultReceiver {
    /**
     * Not final because the handler-only constructor leaves it null with kind 3. It must be
     * assigned before a result arrives, or the default branch throws NullPointerException when it
     * dereferences it.
     */
    public Object target;
    public final int kind;

    /**
     * Kind 3 selects the default media-controller branch.
     */
    public ResultCallbackReceiver(Handler handler) {
        super(handler);
        this.kind = 3;
    }

    public ResultCallbackReceiver(Handler handler, Object target, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        switch (this.kind) {
            // Both resultCode and resultData are ignored for this kind.
            case 0:
                ((TransportCompletion) this.target).complete(null);
                return;
            case 1:
                InAppMessageResult inAppMessageResult;
                int version = o0_2.a;
                // A missing bundle gives response code 0 and no token. A bundle without these keys
                // gets the same values, since getInt defaults to 0 here and getString returns
                // null.
                if (resultData == null) {
                    inAppMessageResult = new InAppMessageResult(0, null);
                } else {
                    inAppMessageResult = new InAppMessageResult(resultData.getInt("IN_APP_MESSAGE_RESPONSE_CODE", 0), resultData.getString("IN_APP_MESSAGE_PURCHASE_TOKEN"));
                }
                ((InAppMessageResponseListener) this.target).onInAppMessageResponse(inAppMessageResult);
                return;
            case 2:
                // A null bundle is replaced by Bundle.EMPTY, so the CommandResult never holds a
                // null bundle.
                CommandResult response = new CommandResult(resultCode, resultData == null ? Bundle.EMPTY : resultData);
                ((ResultFuture) this.target).set(response);
                return;
            default:
                MediaControllerImpl mediaControllerCompat = (MediaControllerImpl) ((WeakReference) this.target).get();
                // Does nothing if the controller has been collected or no bundle came back.
                if (mediaControllerCompat != null && resultData != null) {
                    synchronized (mediaControllerCompat.lock) {
                        SessionToken token = mediaControllerCompat.sessionToken;
                        IBinder binder = resultData.getBinder("android.support.v4.media.session.EXTRA_BINDER");
                        int stubFlags = MediaSessionStub.flags;
                        // Stays null when the bundle carries no binder, and that null is then
                        // written over any earlier extraBinder.
                        MediaSessionBinder session = null;
                        if (binder != null) {
                            // The local object is used directly when the binder lives in this
                            // process; otherwise the raw binder is wrapped in a proxy.
                            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                            if (queryLocalInterface != null && (queryLocalInterface instanceof MediaSessionBinder)) {
                                session = (MediaSessionBinder) queryLocalInterface;
                            } else {
                                MediaSessionProxy proxy = new MediaSessionProxy();
                                session = proxy;
                                proxy.remote = binder;
                            }
                        }
                        // Each token field is written under the token's own lock, nested inside
                        // the controller's lock held above.
                        synchronized (token.lock) {
                            token.extraBinder = session;
                        }
                        SessionToken token2 = mediaControllerCompat.sessionToken;
                        VersionedItem session2Token = ParcelHelper.readVersioned(resultData);
                        synchronized (token2.lock) {
                            token2.session2Token = session2Token;
                        }
                        // Runs only after both token fields are written and while the controller
                        // lock is still held, so queued callbacks see the new binder and version
                        // data.
                        mediaControllerCompat.processPendingCallbacks();
                    }
                }
                return;
        }
    }
}
