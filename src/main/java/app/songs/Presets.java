package app.songs;

public abstract class Presets {
    /**
     * Two shared preset holders; each pairs a fixed integer key with its content.
     */
    public static final T0.b_2 primary = new T0.b_2(false, 550717646, PresetContent.primary);
    public static final T0.b_2 secondary = new T0.b_2(false, -1968855950, PresetContent.secondary);
}
