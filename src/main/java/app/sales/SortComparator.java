package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;

import java.util.Comparator;
import java.util.Map;

/**
 * One comparator shared by several sort orders picked by kind. Any kind past 8 behaves like the
 * default case. Each kind expects its own element shape, and a mismatch throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return s4.N_2.b((String) ((s4.o_2) obj).a, (String) ((s4.o_2) obj2).a);
            case 1:
                // Cases 1 to 5, 8 and default pass the second argument first, which reverses their
                // order relative to cases 0, 6 and 7.
                return s4.N_2.b((Integer) ((s4.o_2) ((Map.Entry) obj2).getValue()).a, (Integer) ((s4.o_2) ((Map.Entry) obj).getValue()).a);
            case 2:
                // Orders sales by createdAt with the arguments reversed.
                return s4.N_2.b(((Sale) obj2).getCreatedAt(), ((Sale) obj).getCreatedAt());
            case 3:
                return s4.N_2.b((Integer) ((s4.o_2) ((s4.o_2) obj2).b).a, (Integer) ((s4.o_2) ((s4.o_2) obj).b).a);
            case 4:
                return s4.N_2.b((Double) ((s4.x_2) ((Map.Entry) obj2).getValue()).b, (Double) ((s4.x_2) ((Map.Entry) obj).getValue()).b);
            case 5:
                return s4.N_2.b((Double) ((s4.x_2) ((Map.Entry) obj2).getValue()).c, (Double) ((s4.x_2) ((Map.Entry) obj).getValue()).c);
            case 6:
                // Cases 6 and 7 are identical: both order products by name.
                return s4.N_2.b(((Product) obj).getName(), ((Product) obj2).getName());
            case 7:
                return s4.N_2.b(((Product) obj).getName(), ((Product) obj2).getName());
            case 8:
                return s4.N_2.b((Double) ((s4.o_2) ((Map.Entry) obj2).getValue()).a, (Double) ((s4.o_2) ((Map.Entry) obj).getValue()).a);
            default:
                return s4.N_2.b((Integer) ((s4.o_2) ((s4.o_2) obj2).b).a, (Integer) ((s4.o_2) ((s4.o_2) obj).b).a);
        }
    }
}
