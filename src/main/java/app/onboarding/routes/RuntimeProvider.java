/*
 * Acts as a provider whose get builds a new object on each call from three wrapped providers. The
 * kind decides both which object is built and how each wrapped provider is read.
 */
package app.onboarding.routes;

import A7.E_2;

import android.content.Context;

/** Builds a TransportRuntime for kind 0, otherwise an H6.d_2, from the wrapped providers. */
public final class RuntimeProvider implements D6.b_2 {
  public final int kind;
  public final D6.b_2 sourceProvider;
  public final nb.a_2 dependencyProvider;
  public final D6.b_2 fallbackProvider;

  public RuntimeProvider(
      D6.b_2 sourceProvider, nb.a_2 dependencyProvider, D6.b_2 fallbackProvider, int kind) {
    this.kind = kind;
    this.sourceProvider = sourceProvider;
    this.dependencyProvider = dependencyProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        // The source, dependency and fallback providers must be a G6.b_2, an H6.k and an H6.m_2.
        // E_2(28) becomes the uptime clock and E_2(27) the wall clock, both new on each call.
        return new TransportRuntime(
            new E_2(28),
            new E_2(27),
            (G6.c_2) ((G6.b_2) sourceProvider).get(),
            (H6.j_2) ((H6.k) dependencyProvider).get(),
            (H6.l_2) ((H6.m_2) fallbackProvider).get());
      default:
        {
          // The source provider must be a C6.e_2, and its field b is read directly rather than
          // through get. The fallback must be a ConfigProvider, or the cast throws
          // ClassCastException.
          Context context = (Context) ((C6.e_2) sourceProvider).b;
          I6.d_2 store = (I6.d_2) dependencyProvider.get();
          H6.b_2 config = (H6.b_2) ((ConfigProvider) fallbackProvider).get();
          return new H6.d_2(context, store, config);
        }
    }
  }
}
