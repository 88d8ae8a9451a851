/*
 * Maps single-letter fields to four of Arrangement's stock arrangements for static reads.
 */
package q0

import androidx.compose.foundation.layout.Arrangement

/** Arrangement's arrangements under their short names (declaration order). */
object l_2 {
    /**
     * Start is typed horizontal only, unlike the other three, which serve rows and columns alike.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
