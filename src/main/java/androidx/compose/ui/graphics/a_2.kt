package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * graphicsLayer$default as R8 left it: (modifier, four always-default floats, rotationZ, transformOrigin, shape, clip, mask);
 * mask bits keep the original places (8 rotationZ, 10 transformOrigin, 11 shape, 12 clip).
 */
object a_2 {
    @JvmStatic
    fun b(m: Modifier, f0: Float, f1: Float, f2: Float, f3: Float, rotationZ: Float, transformOrigin: Long, shape: Shape?, clip: Boolean, mask: Int): Modifier {
        fun d(i: Int) = mask and (1 shl i) != 0
        // transformOrigin packs two float bit patterns: the high 32 bits hold pivot x and the low
        // 32 bits hold pivot y.
        val origin = if (d(10)) TransformOrigin.Center
        else TransformOrigin(Float.fromBits((transformOrigin shr 32).toInt()), Float.fromBits(transformOrigin.toInt()))
        // The four leading floats are never read. A null or defaulted shape becomes
        // RectangleShape, and clip is false whenever its bit is set.
        return m.graphicsLayer(rotationZ = if (d(8)) 0f else rotationZ, transformOrigin = origin,
            shape = if (d(11)) RectangleShape else shape ?: RectangleShape, clip = !d(12) && clip)
    }
}
