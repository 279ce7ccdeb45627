/*
 * Pairs a width and a height Dimension, with a shared zero-size constant.
 */
package app.geometry

data class Size2(val width: Dimension, val height: Dimension) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ZERO = Size2(ZeroDimension, ZeroDimension)
    }
}
