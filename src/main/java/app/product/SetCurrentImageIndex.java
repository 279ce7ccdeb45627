/*
 * Message of the ChannelFactory kind carrying the int index of the image to show as current; two
 * values compare equal and hash alike when their indices match.
 */
package app.product;

import network.ChannelFactory;

public final class SetCurrentImageIndex extends ChannelFactory {

    public final int index;

    public SetCurrentImageIndex(int i) {
        this.index = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCurrentImageIndex)) {
            return false;
        }
        // Only the index is compared, so SetCurrentImageIndex(0) equals any other
        // SetCurrentImageIndex(0).
        return index == ((SetCurrentImageIndex) obj).index;
    }

    public int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return "SetCurrentImageIndex(index=" + index + ")";
    }
}
