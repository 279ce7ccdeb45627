/*
 * Stateless singleton message of the ChannelFactory kind; all ResetForm instances equal each
 * other, so INSTANCE serves for comparison.
 */
package app.product;

import network.ChannelFactory;

public final class ResetForm extends ChannelFactory {

    public static final ResetForm INSTANCE = new ResetForm();

    @Override
    public String toString() {
        return "ResetForm";
    }

    public boolean equals(Object o) {
        return this == o || o instanceof ResetForm;
    }

    public int hashCode() {
        return 950849155;
    }
}
