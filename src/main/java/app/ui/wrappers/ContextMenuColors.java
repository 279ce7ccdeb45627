/*
 * Value holder for five context-menu colors stored as packed Compose Color longs, compared field
 * by field, with a matching hash and a readable dump.
 */
package app.ui.wrappers;

import androidx.compose.ui.graphics.Color;

import helpers.ComposeNodeHelpers;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Parameters come in background, text, icon, disabled text, disabled icon order, not the field
     * declaration order.
     */
    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            // Equality needs all five longs to match bit for bit.
            if (this.backgroundColor == contextMenuColors.backgroundColor && this.textColor == contextMenuColors.textColor && this.iconColor == contextMenuColors.iconColor && this.disabledTextColor == contextMenuColors.disabledTextColor && this.disabledIconColor == contextMenuColors.disabledIconColor) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them, starting from backgroundColor's hash
        // times 31 and adding disabledIconColor's hash last, so equal instances hash alike.
        return Long.hashCode(this.disabledIconColor) + ComposeNodeHelpers.combineHash(ComposeNodeHelpers.combineHash(ComposeNodeHelpers.combineHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call gets one color and the label that follows it, so the last color,
        // which has no label after it, is appended directly further down.
        ComposeNodeHelpers.appendColor(this.backgroundColor, ", textColor=", sb);
        ComposeNodeHelpers.appendColor(this.textColor, ", iconColor=", sb);
        ComposeNodeHelpers.appendColor(this.iconColor, ", disabledTextColor=", sb);
        ComposeNodeHelpers.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) Color.toString_impl(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
