/*
 * Builds a single l3.m_2 registry once, when the class loads, from three things: a map of seven
 * classes to their encoder singletons, a second map left empty, and a fallback value.
 */
package app.onboarding.routes;

import java.util.HashMap;

/** Maps model classes to the encoders used to write them. */
public abstract class ModelRegistry {
  public static final l3.m_2 registry;

  static {
    HashMap encoders = new HashMap<>();
    HashMap otherEncoders = new HashMap<>();
    s8.a_2 fallback = t8.g_2.a;
    encoders.put(ModelRegistry.class, ProtoEncoder.INSTANCE);
    // Each class is put in the first map and removed from the second. The second map starts empty,
    // so it ends empty.
    otherEncoders.remove(ModelRegistry.class);
    encoders.put(E6.a_2.class, ProtoDecoder.INSTANCE);
    otherEncoders.remove(E6.a_2.class);
    encoders.put(E6.g_2.class, EventSerializer.INSTANCE);
    otherEncoders.remove(E6.g_2.class);
    encoders.put(E6.e_2.class, EventDeserializer.INSTANCE);
    otherEncoders.remove(E6.e_2.class);
    encoders.put(E6.d_2.class, PayloadEncoder.INSTANCE);
    otherEncoders.remove(E6.d_2.class);
    encoders.put(E6.b_2.class, PayloadDecoder.INSTANCE);
    otherEncoders.remove(E6.b_2.class);
    encoders.put(E6.f_2.class, EventConverter.INSTANCE);
    otherEncoders.remove(E6.f_2.class);
    // Both maps are copied into new HashMaps before being handed over, so later changes to the
    // locals cannot reach the registry.
    registry = new l3.m_2(new HashMap(encoders), new HashMap(otherEncoders), fallback);
  }
}
