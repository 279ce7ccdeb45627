/*
 * One Function5 class whose classId picks one of six unrelated actions. Case 0 launches a
 * text-processing activity for the selected part of a text. Cases 1 and 2 build store objects, and
 * cases 3 and up build shop row objects. These five cases all cast the same five arguments to
 * Long, String, String, String and Long. Callers must pass arguments that match the chosen case,
 * or the casts fail.
 */
package app.textmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.text.TextRange;

import com.solsavia.aizahboutiquekmm.db.ShopQueries;
import com.solsavia.aizahboutiquekmm.db._1_StoreQueries;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class MenuActionInvoker implements Function5 {
    public final int classId;

    public MenuActionInvoker(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean readOnly = ((Boolean) obj3).booleanValue();
                // The selection packs one end into the high 32 bits and the other into the low 32
                // bits. min and max put them in order, so a backward selection still yields a
                // valid substring. Example: ends 7 and 3 give characters 3 to 6.
                long selection = ((TextRange) obj5).unbox_impl();
                String selectedText = ((CharSequence) obj4).subSequence(Math.min((int) (selection >> 32), (int) selection), Math.max((int) (selection >> 32), (int) selection)).toString();
                // The read-only flag goes out as the standard read-only extra of the process-text
                // action, alongside the plain-text type.
                Intent processTextIntent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // setClassName targets the one resolved activity directly instead of letting the
                // system choose. The selected substring is attached as the text extra.
                Intent targetIntent = processTextIntent.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(targetIntent);
                return unit;
            case 1:
                // Cases 1 to 5 only forward their five arguments to factory functions. Cases 1 and
                // 2 differ only in which store function they call.
                return _1_StoreQueries.createStoreById((Long) obj, (String) obj2, (String) obj3, (String) obj4, (Long) obj5);
            case 2:
                return _1_StoreQueries.createStore((Long) obj, (String) obj2, (String) obj3, (String) obj4, (Long) obj5);
            case 3:
                return ShopQueries.selectAllShopsRow((Long) obj, (String) obj2, (String) obj3, (String) obj4, (Long) obj5);
            case 4:
                return ShopQueries.selectShopByFirestoreIdRow((Long) obj, (String) obj2, (String) obj3, (String) obj4, (Long) obj5);
            default:
                return ShopQueries.selectShopByIdRow((Long) obj, (String) obj2, (String) obj3, (String) obj4, (Long) obj5);
        }
    }
}
