/*
 * A stateless event kept as one shared instance. Any RefreshProductsEvent equals any other, and
 * hashCode is a fixed constant so equal objects hash alike; toString gives the event name.
 */
package app.sales;

import network.ChannelFactory;

public final class RefreshProductsEvent extends ChannelFactory {

    public static final RefreshProductsEvent instance;

    static {
        instance = new RefreshProductsEvent();
    }

    @Override
	public final boolean equals(Object other) {
        boolean same;
        same = this == other;
        if (!same) {
            same = other instanceof RefreshProductsEvent;
            return same;
        }
        return true;
    }

    @Override
	public final int hashCode() {
        return 15950014;
    }

    @Override
	public final String toString() {
        return "RefreshProducts";
    }
}
