/*
 * Click action that writes the captured customer profile into a captured mutable state. Both
 * variants selected by instanceClass make the same single write, so readers of that state see the
 * same update either way.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the captured customer profile in the captured state.
 */
public final class SetCustomerStateAction implements Function0 {

    public final int instanceClass;

    public final CustomerProfile profile;

    public final MutableState state;


    public SetCustomerStateAction(final CustomerProfile customerProfile, final MutableState mutableState, final int instanceClass) {
        this.instanceClass = instanceClass;
        this.profile = customerProfile;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches store the same profile, so instanceClass changes nothing observable.
        switch (this.instanceClass) {
            case 0: {
                this.state.setValue(this.profile);
                break;
            }
            default: {
                this.state.setValue(this.profile);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
