/*
 * Keeps a color, a flags value and one subject object and forwards them to one of three calls:
 * index 0 draws a legend dot for a String label, 1 passes a content function to TextFieldImplKt.d,
 * and any other index passes a FloatProducer to PullToRefreshKt.d.
 */
package app.sales;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class ReportsRefreshLambda implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    public final long color;
    public final Object subject;
    public final int flags;

    /**
     * Fixes the branch at 1, so the subject is the content function this branch casts to.
     */
    public ReportsRefreshLambda(long j, kotlin.jvm.functions.Function2 content, int i) {
        this.switching_field = 1;
        this.color = j;
        this.subject = content;
        this.flags = i;
    }

    /**
     * The last argument picks the branch and the subject must fit it: a String for 0, a function
     * for 1, a FloatProducer otherwise.
     */
    public ReportsRefreshLambda(Object obj, long j, int i, int i2) {
        this.switching_field = i2;
        this.subject = obj;
        this.color = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // This branch ignores the second argument and passes the stored flags as they are.
                ReportsScreenKt.LegendDot((String) this.subject, this.color, (Composer) obj, this.flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                return TextFieldImplKt.d(this.color, (kotlin.jvm.functions.Function2) this.subject, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PullToRefreshKt.d((FloatProducer) this.subject, this.color, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
