/*
 * Wraps one paragraph's text as a ContentBlock; toString prints Paragraph(text=…).
 */
package app.ui.callbacks

data class ParagraphBlock(val text: String) : ContentBlock {
    override fun toString(): String = "Paragraph(text=$text)"
}
