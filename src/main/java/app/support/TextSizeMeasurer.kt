package app.support

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

// Measures the size a text takes when laid out as a single unconstrained paragraph
object TextSizeMeasurer {
    /**
     * A fixed sample keeps the measured height tied to the style and font rather than to any
     * particular content.
     */
    val sampleText = "H".repeat(10)

    fun measureSampleLineSize(
        textStyle: TextStyle,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver
    ): IntSize {
        return measureParagraphSize(
            textStyle = textStyle,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            text = sampleText,
            maxLines = 1
        )
    }

    fun measureParagraphSize(
        textStyle: TextStyle,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        text: String,
        maxLines: Int
    ): IntSize {
        // Constraints() leaves the width unbounded, so text does not wrap and only maxLines limits
        // the line count.
        val paragraphIntrinsics = Paragraph(
            text = text,
            style = textStyle,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            spanStyles = emptyList(),
            maxLines = maxLines,
            overflow = TextOverflow.Clip
        )

        // maxIntrinsicWidth is the full line width of the text laid out without wrapping, whether
        // or not it contains break points.
        return IntSize(
            width = toIntPx(paragraphIntrinsics.maxIntrinsicWidth),
            height = toIntPx(paragraphIntrinsics.height)
        )
    }
}
