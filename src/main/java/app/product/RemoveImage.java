/*
 * Message of the ChannelFactory kind naming an image to remove by int index; equality and hash
 * depend only on that index.
 */
package app.product;

import network.ChannelFactory;

public final class RemoveImage extends ChannelFactory {

    public final int index;

    public RemoveImage(int i) {
        this.index = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveImage)) {
            return false;
        }
        // RemoveImage(2) equals RemoveImage(2) but not RemoveImage(3).
        return index == ((RemoveImage) obj).index;
    }

    public int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return "RemoveImage(index=" + index + ")";
    }
}
