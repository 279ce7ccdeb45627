/*
 * Stateless singleton message of the ChannelFactory kind; every ClearError equals every other, so
 * INSTANCE serves for any comparison.
 */
package app.product;

import network.ChannelFactory;

public final class ClearError extends ChannelFactory {

    public static final ClearError INSTANCE = new ClearError();

    @Override
    public String toString() {
        return "ClearError";
    }

    public boolean equals(Object o) {
        return this == o || o instanceof ClearError;
    }

    public int hashCode() {
        return 354328043;
    }
}
