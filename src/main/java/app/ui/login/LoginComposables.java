/*
 * Builds three b_2 values once, in the static initializer. Each wraps one login lambda together
 * with false and a fixed integer key: the header lambda, then the title and body text instances.
 */
package app.ui.login;

import T0.b_2;

/**
 * The fields are final and set in the static block, so they exist before any code reads them.
 */
public abstract class LoginComposables {
    public static final b_2 firstLambda;
    public static final b_2 secondLambda;
    public static final b_2 thirdLambda;

    static {
        LoginHeaderLambda loginHeaderLambda = LoginHeaderLambda.INSTANCE;
        firstLambda = new b_2(false, -1609629955, loginHeaderLambda);
        LoginTextLambda loginTextLambda = LoginTextLambda.titleInstance;
        secondLambda = new b_2(false, -386614972, loginTextLambda);
        LoginTextLambda loginTextLambda2 = LoginTextLambda.bodyInstance;
        thirdLambda = new b_2(false, 868167045, loginTextLambda2);
    }
}
