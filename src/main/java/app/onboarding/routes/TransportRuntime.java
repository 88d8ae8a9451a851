/*
 * Keeps one process-wide holder, created lazily, whose provider yields the runtime. Each runtime
 * builds EncodedPayloadFactory objects for a cct destination. initialize must run before
 * getInstance, which otherwise throws IllegalStateException. getInstance asks the holder's
 * runtimeProvider on every call, so whether callers share one runtime is up to that provider.
 */
package app.onboarding.routes;

import A7.E_2;
import A7.a2_2;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

/** Holds the clocks, event store and scheduler shared by the factories it creates. */
public final class TransportRuntime {
  /**
   * Volatile so that the double-checked locking in initialize publishes the finished holder to
   * other threads.
   */
  public static volatile InitializeContinuation instance = null;
  public final G6.c_2 eventStore;

  public final E_2 uptimeClock;

  public final E_2 wallClock;

  public final H6.j_2 scheduler;

  public TransportRuntime(
      E_2 uptimeClock,
      E_2 wallClock,
      G6.c_2 eventStore,
      H6.j_2 scheduler,
      H6.l_2 workInitializer) {
    this.uptimeClock = uptimeClock;
    this.wallClock = wallClock;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    // Building a runtime at once hands a task to the work initializer's executor field a, so
    // construction has this side effect.
    workInitializer.a.execute(new A.d_2(workInitializer, 9));
  }

  /** Returns the global instance of TransportRuntime */
  public static TransportRuntime getInstance() {
    InitializeContinuation ref = instance;
    if (ref == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return ((TransportRuntime) ref.runtimeProvider.get());
  }

  /**
   * Initializes the global TransportRuntime if needed.
   *
   * @param context the application context
   */
  public static void initialize(Context context) {
    // The outer test avoids locking once the holder is set. The inner test, under the class lock,
    // stops two racing threads from both building a holder.
    if (instance == null) {
      synchronized (TransportRuntime.class) {
        if (instance == null) {
          a2_2 componentBuilder = new a2_2();
          componentBuilder.a = context;
          instance = componentBuilder.c();
        }
      }
    }
  }

  public EncodedPayloadFactory createFactory(z6.a_2 cctDestination) {
    // A non-null destination gives a read-only view of its static set d; null gives a set holding
    // only the proto encoding.
    Set supportedEncodings =
        cctDestination != null
            ? Collections.unmodifiableSet(z6.a_2.d)
            : Collections.singleton(new y6.c_2("proto"));
    android.support.v4.media.session.p_2 builder = PayloadBuilder.builder();
    builder.b = "cct";
    String destinationName = cctDestination.a;
    String destinationExtra = cctDestination.b;
    // The extra bytes are null only when both the name and the extra are null. Otherwise they are
    // the UTF-8 bytes of the string u.r_2.e returns for "1$", the name, a backslash and the extra,
    // with the extra taken as empty when null.
    builder.c = destinationExtra == null && destinationName == null ? null
        : u.r_2.e("1$", destinationName, "\\", destinationExtra == null ? "" : destinationExtra)
            .getBytes(Charset.forName("UTF-8"));
    return new EncodedPayloadFactory(
        supportedEncodings, builder.q(), this);
  }
}
