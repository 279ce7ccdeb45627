/*
 * A stateless event kept as one shared instance. Equality is by type, so any two
 * LoadCategoriesEvent objects are equal, and hashCode is a fixed constant to stay consistent with
 * that.
 */
package app.sales;

import network.ChannelFactory;

public final class LoadCategoriesEvent extends ChannelFactory {

    public static final LoadCategoriesEvent instance;

    static {
        instance = new LoadCategoriesEvent();
    }

    @Override
	public final boolean equals(Object other) {
        boolean same;
        same = this == other;
        if (!same) {
            same = other instanceof LoadCategoriesEvent;
            return same;
        }
        return true;
    }

    @Override
	public final int hashCode() {
        return 123499619;
    }

    @Override
	public final String toString() {
        return "LoadCategories";
    }
}
