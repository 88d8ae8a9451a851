/*
 * Exposes one SpringSpec built once at class load, with the same parameters as
 * DefaultFloatSpringSpec.
 */
package ui.animation;

import spring.SpringFactory;
import spring.SpringSpec;

import motion.AnimationDefaults;

public abstract class DefaultSpringSpec {

    public static final SpringSpec DEFAULT_SPEC = SpringFactory.spring$default(AnimationDefaults.springParams$default(400, 0, null, 6), 2);
}
