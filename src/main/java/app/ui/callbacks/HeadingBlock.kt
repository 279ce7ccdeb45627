/*
 * Wraps a heading's level and text; toString prints Heading(level=…, text=…).
 */
package app.ui.callbacks

data class HeadingBlock(val level: Int, val text: String) : ContentBlock {
    override fun toString(): String = "Heading(level=$level, text=$text)"
}
