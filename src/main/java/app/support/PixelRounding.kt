package app.support

import kotlin.math.ceil

/** Rounds a measured size in pixels up to whole pixels, so the text is never clipped by a fraction. */
fun toIntPx(value: Float): Int = ceil(value).toInt()
