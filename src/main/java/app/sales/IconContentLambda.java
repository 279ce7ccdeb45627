/*
 * Compose callback that invokes one of four composables with arguments captured at construction,
 * selected by kind. The first constructor fixes kind 0 and stores the purchase history screen's
 * arguments; the second takes the kind explicitly and stores an icon source, label and modifier.
 * invoke casts the untyped fields back to what the chosen target expects, so a kind paired with
 * the wrong content type fails with ClassCastException.
 */
package app.sales;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

public final class IconContentLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    /**
     * Despite its name, kind 0 passes this long as the purchase history screen's first argument;
     * the other kinds pass it fourth to the IconKt call.
     */
    public final long contentDescriptionId;
    public final Object content;
    public final Object label;
    public final Object modifier;
    /**
     * For kind 0 this mask gets its lowest bit set before updateChangedFlags; for other kinds it
     * and flags are forwarded unmodified.
     */
    public final int changedFlags;
    public final int flags;

    public IconContentLambda(long contentDescriptionId, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function1 label, kotlin.jvm.functions.Function1 modifier, int changedFlags, int flags)
    {
        this.kind = 0;
        this.contentDescriptionId = contentDescriptionId;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public IconContentLambda(Object content, String label, Modifier modifier, long contentDescriptionId, int changedFlags, int flags, int kind)
    {
        this.kind = kind;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.contentDescriptionId = contentDescriptionId;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed0)
    {
        int kind = this.kind;
        switch(kind){
            case 0:{
                ((Integer) changed0).intValue();
                CustomerPurchaseHistoryScreenKt.CustomerPurchaseHistoryScreen(this.contentDescriptionId, (kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function1) this.label, (kotlin.jvm.functions.Function1) this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                return kotlin.Unit.INSTANCE;}
            case 1:{
                // Kinds 1, 2 and any other value differ only in how content is cast: ImageVector,
                // ImageBitmap, then Painter.
                return IconKt.d((ImageVector) this.content, (String) this.label, (Modifier) this.modifier, this.contentDescriptionId, this.changedFlags, this.flags, (Composer) composer, ((Integer) changed0).intValue());}
            case 2:{
                return IconKt.e((ImageBitmap) this.content, (String) this.label, (Modifier) this.modifier, this.contentDescriptionId, this.changedFlags, this.flags, (Composer) composer, ((Integer) changed0).intValue());}
            default:{
                return IconKt.b((Painter) this.content, (String) this.label, (Modifier) this.modifier, this.contentDescriptionId, this.changedFlags, this.flags, (Composer) composer, ((Integer) changed0).intValue());}
        }
    }
}
