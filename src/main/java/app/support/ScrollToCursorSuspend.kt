/*
 * Builds a rectangle for the cursor at the later end of the selection and asks the relocator to
 * bring it into view. The selection end is first mapped into transformed text. The rectangle then
 * comes from the glyph at that offset, from the glyph before it when the cursor sits at the end,
 * or from a measured sample line height when the text is empty.
 */
package app.support

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.relocation.ViewRelocator

suspend fun ScrollToCursorSuspend(
    bringIntoViewRequester: ViewRelocator,
    value: TextFieldValue,
    state: TextFieldUiState,
    textLayoutResultProvider: LayoutResultHolder,
    offsetMapping: OffsetMapping,
) {
    val textDelegate = state.textDelegate
    val textLayout = textLayoutResultProvider.value
    val selection = value.selection
    // selection.max is the later end of the selection, whichever direction it was made in.
    val cursorOffset = offsetMapping.originalToTransformed(selection.max)
    // The length is taken from the laid-out, transformed text so that it is compared against the
    // mapped offset.
    val transformedTextLength = textLayout.layoutInput.text.length
    val cursorRect = when {
        // Example: with text of length 5, cursor 3 uses the box of glyph 3, while cursor 5 is past
        // the last glyph and uses glyph 4 in the next case.
        cursorOffset < transformedTextLength -> textLayout.getBoundingBox(cursorOffset)
        cursorOffset != 0 -> textLayout.getBoundingBox(cursorOffset - 1)
        else -> {
            // This is the case where the textLayout is present but the text is empty.
            // Infer where the cursor bounding box should be.
            val size = TextSizeMeasurer.measureSampleLineSize(
                textDelegate.style,
                textDelegate.density,
                textDelegate.fontFamilyResolver
            )
            // The box starts at the origin and is one line tall, because an empty field has no
            // glyph to measure.
            Rect(
                left = 0.0f,
                top = 0.0f,
                right = 1.0f, // Cursor is 1 pixel wide
                bottom = size.height.toFloat(),
            )
        }
    }
    bringIntoViewRequester.bringIntoView(cursorRect)
}
