/*
 * Client-side wrapper around a remote IBinder. transact sends a parcel the caller has filled,
 * under a given transaction code, and returns the reply parcel for the caller to read and recycle.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements ServiceInterface, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The data parcel is always recycled in finally. If a RuntimeException occurs, the reply is
     * recycled and the exception rethrown, so no reply object is returned in that case.
     */
    public final Parcel transact(Parcel _data, int transaction) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            remote.transact(transaction, _data, _reply, 0); // 0은 동기 호출을 의미
            _reply.readException(); // 서버 측에서 예외가 발생했는지 확인
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            _data.recycle();
        }
        return _reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
