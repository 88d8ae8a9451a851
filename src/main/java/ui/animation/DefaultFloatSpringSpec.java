/*
 * Exposes one FloatSpringSpec, built once at class load from spring parameters seeded with 400 and
 * 0.
 */
package ui.animation;

import spring.FloatSpringSpec;
import spring.SpringFactory;

import motion.AnimationDefaults;

public abstract class DefaultFloatSpringSpec {

    public static final FloatSpringSpec DEFAULT_FLOAT_SPEC = SpringFactory.floatSpring$default(AnimationDefaults.springParams$default(400, 0, null, 6), 2);
}
