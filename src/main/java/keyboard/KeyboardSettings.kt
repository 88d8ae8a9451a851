package keyboard

/** KeyboardOptions as R8 left its constructor call (same as y0.a0_2.a). */
object KeyboardSettings {
    /**
     * Passes value and mask through unchanged to y0.a0_2.a.
     */
    @JvmStatic fun of(value: Int, mask: Int) = y0.a0_2.a(value, mask)
}
