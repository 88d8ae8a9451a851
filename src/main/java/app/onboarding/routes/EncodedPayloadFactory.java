/*
 * Hands out CaptureNodeHolder writers after checking the requested encoding against a fixed set.
 * Every writer shares this factory's payload builder and runtime, and carries the key, encoding
 * and transform given in its own call.
 */
package app.onboarding.routes;

import java.util.Set;

public final class EncodedPayloadFactory implements y6.f_2 {

  public final Set supportedEncodings;

  public final PayloadBuilder builder;

  public final TransportRuntime runtime;

  public EncodedPayloadFactory(
      Set supportedEncodings,
      PayloadBuilder builder,
      TransportRuntime runtime) {
    this.supportedEncodings = supportedEncodings;
    this.builder = builder;
    this.runtime = runtime;
  }

  public final CaptureNodeHolder createPayloadWriter(String key, y6.c_2 encoding, y6.e_2 transform) {
    // The check uses the set's contains, so an encoding must equal one of its elements; any other
    // encoding falls through to the exception, which names both it and the set.
    if (supportedEncodings.contains(encoding)) {
      CaptureNodeHolder holder = new CaptureNodeHolder();
      holder.builder = builder;
      holder.key = key;
      holder.encoding = encoding;
      holder.transform = transform;
      holder.runtime = runtime;
      return holder;
    }
    throw new IllegalArgumentException(
        String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, supportedEncodings));
  }
}
