/*
 * Message of the ChannelFactory kind holding the id of a product to load; two values are equal
 * exactly when their ids match, and the hash comes from that id.
 */
package app.product;

import network.ChannelFactory;

public final class LoadProduct extends ChannelFactory {

    public final long productId;

    public LoadProduct(long productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadProduct)) {
            return false;
        }
        // Compares ids only, so LoadProduct(7) equals any other LoadProduct(7).
        return productId == ((LoadProduct) other).productId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(productId);
    }

    @Override
    public String toString() {
        return "LoadProduct(productId=" + productId + ")";
    }
}
