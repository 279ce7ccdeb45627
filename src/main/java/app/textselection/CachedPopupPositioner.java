/*
 * Wraps a popup position provider with a one-entry cache. The delegate computes a position only
 * when the window size, layout direction or content size differs from the previous call. Those
 * inputs and the result are then stored boxed in the last* fields. The anchor rectangle is not
 * part of the comparison.
 */
package app.textselection;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

import popup.BasePopupPositionProvider;

public final class CachedPopupPositioner implements PopupPositionProvider {
    /**
     * All four cache fields start null, so the first call always goes to the delegate.
     */
    public LayoutDirection lastLayoutDirection;
    public IntSize lastContentSize;
    public IntOffset lastPosition;
    public IntSize lastWindowSize;
    public final BasePopupPositionProvider delegate;

    public CachedPopupPositioner(BasePopupPositionProvider basePopupPositionProvider) {
        this.delegate = basePopupPositionProvider;
    }

    @Override
    public final long calculatePosition_llwVHH4(IntRect intRect, long j, LayoutDirection layoutDirection, long j2) {
        // Reuse the last position while window size, direction and content size are unchanged.
        IntOffset intOffset = lastPosition;
        if (intOffset != null) {
            IntSize intSize = lastWindowSize;
            if ((intSize == null ? false : IntSize.equals_impl0(intSize.unbox_impl(), j)) && lastLayoutDirection == layoutDirection) {
                IntSize intSize2 = lastContentSize;
                if ((intSize2 == null ? false : IntSize.equals_impl0(intSize2.unbox_impl(), j2))) {
                    return intOffset.unbox_impl();
                }
            }
        }
        // On a miss, all four fields are rewritten together, so they always describe a single
        // delegate call.
        long calculatePosition_llwVHH4 = delegate.calculatePosition_llwVHH4(intRect, j, layoutDirection, j2);
        lastWindowSize = IntSize.box_impl(j);
        lastLayoutDirection = layoutDirection;
        lastContentSize = IntSize.box_impl(j2);
        lastPosition = IntOffset.box_impl(calculatePosition_llwVHH4);
        return calculatePosition_llwVHH4;
    }
}
