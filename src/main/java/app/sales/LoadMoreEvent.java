/*
 * A stateless event kept as one shared instance. Any LoadMoreEvent equals any other, hashCode is a
 * fixed constant matching that rule, and toString gives the event name.
 */
package app.sales;

import network.ChannelFactory;

public final class LoadMoreEvent extends ChannelFactory {

    public static final LoadMoreEvent instance;

    static {
        instance = new LoadMoreEvent();
    }

    @Override
	public final boolean equals(Object other) {
        boolean same;
        same = this == other;
        if (!same) {
            same = other instanceof LoadMoreEvent;
            return same;
        }
        return true;
    }

    @Override
	public final int hashCode() {
        return 71199452;
    }

    @Override
	public final String toString() {
        return "LoadMore";
    }
}
