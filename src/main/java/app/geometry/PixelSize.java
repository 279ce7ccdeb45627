/*
 * Wraps a pixel count as a Dimension value whose equality, hash and text form depend only on px,
 * so two instances with the same count behave as the same map key.
 */
package app.geometry;

import app.ui.wrappers.ComposeHelpers;

public final class PixelSize implements Dimension {
    public final int px;

    public PixelSize(int px) {
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PixelSize)) return false;
        PixelSize that = (PixelSize) other;
        // Compares only px, e.g. new PixelSize(12) equals another PixelSize(12).
        return px == that.px;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(px);
    }

    @Override
    public String toString() {
        return ComposeHelpers.concat("Pixels(px=", px, ')');
    }
}
