package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps (onMethodChosen, onBreakdownChanged, currentBreakdown, total):
 *
 * <ul>
 *   <li>chooses {@link PaymentMethod#CASH}</li>
 *   <li>if there is no breakdown yet, passes a 50 / 50 split of
 *       {@link #total} to the breakdown callback</li>
 * </ul>
 */
public final class PaymentSelectAction
        implements Function0 {

    public final Function1 onMethodChosen;
    public final PaymentBreakdown breakdown;
    public final Function1 onBreakdown;
    public final double total;

    public PaymentSelectAction(double total,
                               Function1 onMethodChosen,
                               Function1 onBreakdownChanged,
                               PaymentBreakdown breakdown) {
        this.onMethodChosen  = onMethodChosen;
        this.breakdown       = breakdown;
        this.onBreakdown     = onBreakdownChanged;
        this.total           = total;
    }

    /**
     * CASH is chosen on every call, before the breakdown check.
     */
    @Override
    public Object invoke() {
        onMethodChosen.invoke(PaymentMethod.CASH);
        // An existing breakdown is left alone. Only the breakdown captured at construction is
        // checked, so a later change is not seen here.
        if (breakdown == null) {
            // No rounding is applied: a total of 1500.0 gives 750.0 each, and 10.01 gives 5.005
            // each.
            double half = total / 2.0D;
            onBreakdown.invoke(new PaymentBreakdown(half, half));
        }
        return Unit.INSTANCE;
    }
}
