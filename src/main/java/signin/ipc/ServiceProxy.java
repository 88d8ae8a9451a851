/*
 * Client-side Binder proxy that forwards its binder, descriptor and integer to its superclass.
 */
package signin.ipc;

import android.os.IBinder;

public final class ServiceProxy extends com.google.android.gms.internal.cast.a_2 {

    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
