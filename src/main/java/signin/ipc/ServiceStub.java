/*
 * Receives Binder calls for several service interfaces through one base class, with the kind field
 * choosing how onTransact dispatches. Every kind first lets Binder handle codes above the user
 * range, and otherwise enforces the interface descriptor before reading arguments. Kind 0 decodes
 * callbacks by code and posts ResultData to a LibraryUiState handler. Kind 1 decodes a review-flow
 * reply and completes a pending callback. Kind 3 routes to handleTransact, and all others route to
 * handleOtherTransact, which returns false unless overridden.
 */
package signin.ipc;

import tasks.TransportCompletion;

import review.InitializeContinuation;
import review.JwtContinuation;
import review.ReviewBundleKeys;

import common.PostTask;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import library.LibraryUiState;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import inappreview.ReviewCallbackStub;
import inappreview.ReviewInfo;

import auth.AuthState;

import parcelutil.ParcelUtils;

public abstract class ServiceStub
        extends Binder implements IInterface {
    /**
     * Fixed at construction and must match the concrete subclass, since kinds 0 and 1 cast this
     * object to LibraryUiState or ReviewCallbackStub.
     */
    public final int kind;

    public ServiceStub(int i) {
        this.kind = i;
    }

    /**
     * Attaching the interface lets queryLocalInterface in the same process return this object
     * directly, so local callers skip parceling.
     */
    public ServiceStub(String descriptor, int i) {
        this.kind = i;
        this.attachInterface(this, descriptor);
    }

    /**
     * Subclasses of kind 3 decode the call here and return true only when the code was handled.
     */
    public abstract boolean handleTransact(int i, Parcel parcel, Parcel parcel2);

    /**
     * The default rejects every code, so Binder treats the transaction as unknown.
     */
    public boolean handleOtherTransact(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            case 0:
                // Codes above the user range are handled by Binder itself
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Rejects a caller whose interface token names another descriptor, and the
                    // token has to be read before any argument.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                switch (code) {
                    case 3:
                        // Reads follow the order in which the sender wrote the arguments, so
                        // swapping the two reads would misparse both.
                        AuthState object = (AuthState) ParcelUtils.readParcelable(data, AuthState.CREATOR);
                        StatusIntentResult object2 = (StatusIntentResult) ParcelUtils.readParcelable(data, StatusIntentResult.CREATOR);
                        ParcelUtils.finishRead(data);
                        break;
                    case 4:
                        Status object3 = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.finishRead(data);
                        break;
                    case 6:
                        Status object4 = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.finishRead(data);
                        break;
                    case 7:
                        Status object5 = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount object6 = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelUtils.finishRead(data);
                        break;
                    case 8:
                        ResultData rb = (ResultData) ParcelUtils.readParcelable(data, ResultData.CREATOR);
                        ParcelUtils.finishRead(data);
                        // The ResultData is posted to the subclass's handler, so PostTask runs on
                        // that handler's thread rather than on the Binder thread.
                        LibraryUiState r = (LibraryUiState) this;
                        PostTask task = new PostTask(20, r, rb, false);
                        r.handler.post(task);
                        break;
                    case 9:
                        ResultList result = (ResultList) ParcelUtils.readParcelable(data, ResultList.CREATOR);
                        ParcelUtils.finishRead(data);
                        break;
                    // Unknown codes return false without writing a reply.
                    default:
                        return false;
                }
                // Handled codes 3, 4, 6, 7, 8 and 9 reach this point and reply with no exception.
                reply.writeNoException();
                return true;
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                ReviewCallbackStub stub = (ReviewCallbackStub) this;
                // The review stub accepts only code 2, and every other code is reported as
                // unhandled.
                if (code != 2) {
                    return false;
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                int reviewBundleKeys = ReviewBundleKeys.version;
                Bundle localBundle;
                // A leading non-zero int marks a Bundle that is present, and zero means null.
                if (data.readInt() != 0) {
                    localBundle = creator.createFromParcel(data);
                } else {
                    localBundle = null;
                }
                int dataAvail = data.dataAvail();
                // Leftover bytes mean the sender wrote more than this side reads, so the call is
                // rejected.
                if (dataAvail > 0) {
                    throw new BadParcelableException(android.support.v4.media.c_2.k(dataAvail, "Parcel data not fully consumed, unread size: "));
                }
                // When a connection is set, the callback is removed from its pending set under the
                // connection's lock, and a JwtContinuation variant 0 is then posted to the
                // connection's handler.
                InitializeContinuation initializeContinuation = stub.reviewManager.socket;
                Object result2;
                if (initializeContinuation != null) {
                    TransportCompletion tc = stub.callback;
                    synchronized (initializeContinuation.lock) {
                        initializeContinuation.pending.remove(tc);
                    }
                    JwtContinuation hc = new JwtContinuation(initializeContinuation, 0);
                    initializeContinuation.handler().post(hc);
                }
                stub.logger.log("onGetLaunchReviewFlowInfo");
                // The PendingIntent under confirmation_intent and the is_review_no_op flag become
                // a ReviewInfo, which completes the waiting callback.
                result2 = localBundle.get("confirmation_intent");
                PendingIntent pendingIntent = (PendingIntent) result2;
                boolean noOp = localBundle.getBoolean("is_review_no_op");
                ReviewInfo reviewInfo = new ReviewInfo(pendingIntent, noOp);
                stub.callback.complete(reviewInfo);
                return true;
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Kind 2 behaves the same as the default branch.
                return this.handleOtherTransact(code, data, reply);
            case 3:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return this.handleTransact(code, data, reply);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return this.handleOtherTransact(code, data, reply);
        }
    }
}
