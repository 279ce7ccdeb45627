/*
 * Composable body, run by Compose with a composer and an Integer, that passes the values it
 * captured at construction to ModernSalesScreenKt.showQuickActionCard.
 */
package app.sales;

public final class ModernSalesContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int defaultMask;
    public final int changed;
    /**
     * The parameters follow the callee's order (subtitle after onClick, changed before
     * defaultMask), not the order of the field declarations. Keep the constructor, the fields and
     * the call in step when adding an argument.
     */
    public ModernSalesContent(androidx.compose.ui.Modifier modifier,
                       androidx.compose.ui.graphics.vector.ImageVector icon,
                       String title,
                       long color,
                       kotlin.jvm.functions.Function0 onClick,
                       String subtitle,
                       int changed,
                       int defaultMask) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.color = color;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
    @Override
    public Object invoke(Object composer, Object content) {
        // The Integer that Compose passes in content is ignored. The captured changed and
        // defaultMask values go to the callee after the composer instead.
        com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt.showQuickActionCard(
            modifier,
            icon,
            title,
            color,
            onClick,
            subtitle,
            (androidx.compose.runtime.Composer) composer,
            changed,
            defaultMask
        );
        // Unit is returned no matter what the callee does.
        return kotlin.Unit.INSTANCE;
    }
}
