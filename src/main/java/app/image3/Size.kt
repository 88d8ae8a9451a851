/*
 * Holds a width and a height; ORIGINAL sets both to Dimension.UNSET.
 */
package app.image3

import app.util2.DoubleBits

data class Size(val width: DoubleBits, val height: DoubleBits) {

    companion object {
        val ORIGINAL = Size(Dimension.UNSET, Dimension.UNSET)
    }

}
