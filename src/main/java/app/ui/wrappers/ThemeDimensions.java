/*
 * Holds theme sizes, typography values and an alignment as static constants fixed once when the
 * class initializes; lengths are plain floats and font sizes are sp values from TextUnitKt.getSp.
 */
package app.ui.wrappers;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeDimensions {
    public static final float borderWidth;
    public static final float cardMinWidth;
    public static final float contentPadding;
    public static final float dividerThickness;
    public static final Alignment.Vertical itemAlignment;
    public static final long labelFontSize;
    public static final FontWeight labelFontWeight;
    public static final float panelWidth;
    public static final float rowHeight;
    public static final float spacingLarge;
    public static final float spacingMedium;
    public static final float spacingSmall;
    public static final float strokeWidth;
    public static final int textStartAlign;
    public static final long titleFontSize;
    /**
     * Initialized before the static block, since field initializers and static blocks run in
     * textual order.
     */
    public static final long letterSpacing = TextUnitKt.getSp(0.1f);

    static {
        // One base of 8 gives spacingSmall and spacingMedium 8 each, and spacingLarge 8 × 3 = 24.
        float f = 8;
        spacingSmall = f;
        spacingLarge = f * 3;
        strokeWidth = 1f;
        spacingMedium = f;
        labelFontSize = TextUnitKt.getSp(14);
        FontWeight.Companion companion = FontWeight.Companion;
        labelFontWeight = companion.getMedium();
        titleFontSize = TextUnitKt.getSp(20);
        cardMinWidth = 112f;
        panelWidth = 280f;
        rowHeight = 48f;
        // Stored as a raw int rather than as a TextAlign value.
        textStartAlign = 5 /* TextAlign.Start */;
        dividerThickness = 3f;
        borderWidth = 4f;
        itemAlignment = Alignment.Companion.getCenterVertically();
        contentPadding = 12f;
    }
}
