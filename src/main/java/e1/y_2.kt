package e1

import androidx.compose.ui.graphics.Color

/**
 * Color under its short name: Color.Companion colours as packed longs, and copy(alpha).
 * The letters follow the declaration order of the colours R8 kept (m = Unspecified is certain from use).
 */
object y_2 {
    /**
     * Colours are stored as Color.value reinterpreted as a Long; convert back with toULong, as box
     * does, never by numeric value.
     */
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val d = Color.Gray.value.toLong()
    @JvmField val e = Color.LightGray.value.toLong()
    @JvmField val f = Color.White.value.toLong()
    @JvmField val g = Color.Red.value.toLong()
    @JvmField val l = Color.Transparent.value.toLong()
    /**
     * m and n both hold Unspecified.
     */
    @JvmField val m = Color.Unspecified.value.toLong()
    @JvmField val n = Color.Unspecified.value.toLong()

    /** Color.copy(alpha = alpha). */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.copy(alpha = alpha) for Kotlin callers that hold a Color. */
    @JvmStatic @JvmName("bColor") fun b(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

    /** A boxed Color from its packed value (Java's `new y_2(v)`). */
    @JvmStatic fun box(value: Long): Color = Color(value.toULong())

    /** A boxed Color from its packed value, as Kotlin callers write it (`e1.y_2(v)`). */
    @JvmStatic operator fun invoke(value: Long): Color = Color(value.toULong())
}
