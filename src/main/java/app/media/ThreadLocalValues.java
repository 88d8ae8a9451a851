/*
 * Gives each thread its own copy of one of several values, built lazily by initialValue on that
 * thread's first get. Five kinds are date formats with fixed patterns and locales, kept per thread
 * because SimpleDateFormat is not thread-safe. The others are a Random, a Looper-bound object,
 * Boolean false, Long zero, or an object built from the thread's Choreographer.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import x1.Z_2;

/**
 * Per-thread values; {@code kind} selects which value each thread starts with.
 */
public final class ThreadLocalValues extends ThreadLocal {
    public final int kind;

    public ThreadLocalValues(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                {
                    Locale locale = Locale.US;
                    // Date fields are separated by colons, and the US locale keeps the output
                    // independent of the device locale.
                    return new SimpleDateFormat("yyyy:MM:dd", locale);
                }
            case 1:
                {
                    Locale locale = Locale.US;
                    return new SimpleDateFormat("HH:mm:ss", locale);
                }
            case 2:
                {
                    Locale locale = Locale.US;
                    return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", locale);
                }
            case 3:
                // Each thread gets its own Random, so threads never share one generator.
                return new Random();
            case 4:
                {
                    // Main thread gets the shared instance; other looper threads get one bound to their own looper.
                    G.d_2 scheduler;
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        scheduler = T6.e_2.o();
                    } else if (Looper.myLooper() != null) {
                        Looper looper = Looper.myLooper();
                        Handler handler = new Handler(looper);
                        scheduler = new G.d_2(handler);
                    } else {
                        // A thread with no Looper gets null, and get keeps returning null there.
                        scheduler = null;
                    }
                    return scheduler;
                }
            case 5:
                return Boolean.FALSE;
            case 6:
                {
                    Locale locale = Locale.US;
                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                    // Strict parsing rejects out-of-range fields instead of rolling them over.
                    // 'GMT' is literal text, so the zone must come from setTimeZone.
                    format.setLenient(false);
                    format.setTimeZone(Zb.c_2.e);
                    return format;
                }
            case 7:
                {
                    Locale locale = Locale.ROOT;
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSzzz", locale);
                    // With the zone set to UTC, the zzz field prints the UTC zone name on every
                    // thread, regardless of the device zone.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return format;
                }
            case 8:
                return 0L;
            default:
                {
                    // Built on this thread's Choreographer and Looper.
                    Object staticState = Z_2.l;
                    Choreographer choreographer = Choreographer.getInstance();
                    Looper looper = Looper.myLooper();
                    if (looper == null) {
                        // Unlike kind 4, a thread without a Looper is an error here rather than a
                        // null value.
                        throw new IllegalStateException("no Looper on this thread");
                    }
                    Handler handler = G4.a_2.k(looper);
                    Z_2 dispatcher = new Z_2(choreographer, handler);
                    return dispatcher.plus(dispatcher.k);
                }
        }
    }
}
