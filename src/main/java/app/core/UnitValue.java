package app.core;

/** kotlin.Unit under the name the paywall's text slots (app/paywall/ContentLambda.java) return. */
public final class UnitValue {
    /**
     * This is the kotlin.Unit singleton itself, so both == and identity checks against Unit hold.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
