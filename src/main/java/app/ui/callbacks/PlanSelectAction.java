/*
 * Binds a SubscriptionPlan to a selection callback so a click can report that plan. Invoking it
 * passes plan to onSelect and returns Unit.
 */
package app.ui.callbacks;

import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanSelectAction implements Function0 {
    public final Function1 onSelect;
    public final SubscriptionPlan plan;
    public final int $callIndex;

    public PlanSelectAction(Function1 onSelect, SubscriptionPlan subscriptionPlan, int cx) {
        this.$callIndex = cx;
        this.onSelect = onSelect;
        this.plan = subscriptionPlan;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of $callIndex does not change what
        // happens.
        switch (this.$callIndex) {
            case 0:
                this.onSelect.invoke(this.plan);
                break;
            default:
                this.onSelect.invoke(this.plan);
                break;
        }
        return Unit.INSTANCE;
    }
}
