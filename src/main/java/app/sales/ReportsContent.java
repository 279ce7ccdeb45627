/*
 * Composable body that hands a captured title, three doubles and a flag value, together with the
 * composer, to ReportsScreenKt.w.
 */
package app.sales;

public final class ReportsContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final double revenue;
    public final double count;
    public final double avg;
    public final int defaultMask;
    public ReportsContent(String title, double revenue, double count, double avg, int defaultMask) {
        this.title = title;
        this.revenue = revenue;
        this.count = count;
        this.avg = avg;
        this.defaultMask = defaultMask;
    }
    @Override
    public Object invoke(Object composer, Object content) {
        // The Integer argument from Compose is ignored. defaultMask is passed in its place, and
        // Unit is returned.
        com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt.w(
            title, revenue, count, avg,
            (androidx.compose.runtime.Composer) composer,
            defaultMask
        );
        return kotlin.Unit.INSTANCE;
    }
}
