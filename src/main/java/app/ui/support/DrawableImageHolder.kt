/*
 * Adapts a Drawable to InsertBinder: dimensions come from DrawableSizes, drawing goes to the
 * drawable, and equality and hashing depend only on the wrapped drawable.
 */
package app.ui.support

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.lifecycle2.DrawableSizes

class DrawableImageHolder(val drawable: Drawable) : InsertBinder {
    override val width: Int
        get() = DrawableSizes.width(drawable)

    override val height: Int
        get() = DrawableSizes.height(drawable)

    /**
     * Four bytes per pixel in Long arithmetic, so 100×50 gives 20000 without Int overflow; a
     * negative product becomes 0.
     */
    override val size: Long
        get() = (DrawableSizes.width(drawable) * 4L * DrawableSizes.height(drawable)).coerceAtLeast(0L)

    override val shareable: Boolean
        get() = false

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun equals(other: Any?): Boolean = this === other || other is DrawableImageHolder && drawable == other.drawable
    override fun hashCode(): Int = (drawable.hashCode() * 31) + false.hashCode()
    override fun toString(): String = "DrawableImage(drawable=$drawable, shareable=false)"
}
