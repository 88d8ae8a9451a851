package coroutines.mainhandler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Forwards coroutine exceptions to the thread's uncaught exception pre-handler on API levels below 28. */
public final class MainExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the pre-handler method has been looked up.
    private volatile Object _preHandler;

    public MainExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // Using this as the not-yet-looked-up marker lets a null lookup result be cached too, so a
        // missing method is not searched for on every exception.
        _preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            // On API 28 and above nothing is forwarded, and the exception is not handled here.
            if (Build.VERSION.SDK_INT < 28) {
                Object uncaughtExceptionPreHandler;
                Method preHandlerMethod = _preHandler != this
                    ? (Method) _preHandler
                    : (Method) (_preHandler = getPreHandler());
                if (preHandlerMethod != null) {
                    uncaughtExceptionPreHandler = preHandlerMethod.invoke(null);
                } else {
                    uncaughtExceptionPreHandler = null;
                }
                Thread.UncaughtExceptionHandler handler = uncaughtExceptionPreHandler instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) uncaughtExceptionPreHandler
                    : null;
                if (handler != null) {
                    Thread currentThread = Thread.currentThread();
                    handler.uncaughtException(currentThread, exception);
                }
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including InvocationTargetException from the reflective call, is
            // rethrown as it is without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up Thread's getUncaughtExceptionPreHandler method; returns {@code null} if it is
     * missing or not public and static.
     */
    private Method getPreHandler() {
        Method method;
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // The method is invoked with a null receiver, so it must be static, and public to be
            // callable without setAccessible.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
        } catch (Throwable th) {
            method = null;
        }
        return method;
    }

    /** Rethrows the given throwable unchanged without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
