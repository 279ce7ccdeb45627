/*
 * Message of the ChannelFactory kind for a duplicate SKU with no fields; every UpdateSkuError
 * equals every other and all share one hash.
 */
package app.product;

import network.ChannelFactory;

public final class UpdateSkuError extends ChannelFactory {

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateSkuError)) {
                return false;
            }
            ((UpdateSkuError) obj).getClass();
        }
        return true;
    }

    public int hashCode() {
        return 1582376980;
    }

    @Override
    public String toString() {
        // The text is fixed, since the message carries no error value of its own.
        return "UpdateSkuError(error=SKU code already exists)";
    }
}
