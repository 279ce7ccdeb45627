/*
 * A CharSequence that pairs text with a selection range, an optional composition range and
 * optional string annotations. Every character operation delegates to the unwrapped text.
 */
package compose.core

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn

class AnnotatedText(
    text: CharSequence,
    selection: TextRange,
    composition: TextRange? = null,
    val annotations: List<String>? = null,
) : CharSequence {
    // A nested AnnotatedText is unwrapped so that only its underlying text is kept
    val text: CharSequence =
        if (text is AnnotatedText) text.text else text

    /**
     * Clamped to the text bounds, so a selection of 3..10 on "hello" becomes 3..5.
     */
    val selection: TextRange = selection.coerceIn(0, text.length)

    val composition =
        composition?.let { it.coerceIn(0, text.length) }

    val spanStyles: List<AnnotatedTextSpan>? = null
    val links: Pair<AnnotatedTextSpan, *>? = null

    override val length: Int get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        text.subSequence(startIndex, endIndex)

    override fun toString() = text.toString()

    /**
     * Text is compared by content, so a String and a StringBuilder holding the same characters
     * count as equal; spanStyles is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotatedText) return false

        if (selection != other.selection) return false
        if (composition != other.composition) return false
        if (links != other.links) return false
        if (annotations != other.annotations) return false
        if (!text.contentEquals(other.text)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the text's string form so that content-equal texts of different CharSequence
        // types hash alike, matching equals.
        var result = text.toString().hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (annotations?.hashCode() ?: 0)
        return result
    }
}
