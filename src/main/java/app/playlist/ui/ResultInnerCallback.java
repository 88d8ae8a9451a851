/*
 * Passes one identifier string from a ResultInner to a callback and returns Unit. kind picks the
 * field: 0 the handle, 1 the id, any other value the user handle.
 */
package app.playlist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.calvazo.android.common_networking.remote.entities.ResultInner;

public final class ResultInnerCallback implements Function0 {
    public final int kind;
    public final ResultInner result;
    public final Function1 callback;

    public ResultInnerCallback(ResultInner result, Function1 callback, int kind) {
        this.kind = kind;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The handle branches convert the value with String.valueOf and call the callback
                // without a null check.
                String item = String.valueOf(result.getHandle());
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = result.getId();
                // Only the id branch checks for null; when the id is null, the callback is not
                // called.
                if (id != null) {
                    callback.invoke(id);
                }
                return Unit.INSTANCE;
            }
            default: {
                String item = String.valueOf(result.getUserHandle());
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }

}
