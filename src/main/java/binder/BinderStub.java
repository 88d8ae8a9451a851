/*
 * Abstract Binder-side base for the same service interface. Transaction codes are numbered from
 * FIRST_TRANSACTION, which is 0.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements ServiceInterface, IInterface {

    public static final int FIRST_TRANSACTION = 0;
}
