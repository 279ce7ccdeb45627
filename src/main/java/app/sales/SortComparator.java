/*
 * Supplies several orderings under one Comparator chosen by kind. Each case casts both arguments
 * to the shape it expects and compares them with Kotlin's compareValues, which ranks null below
 * any value. Cases that read obj2 before obj sort in descending order, so nulls end up last there.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Ascending orders are kind 0, by a Pair's String first, and kinds 6 and 7, by product
        // name. Descending orders are kinds 1 and 8, by the first element of a map entry's Pair
        // value; kind 2, by sale createdAt; kinds 4 and 5, by the second and third Double of an
        // entry's Triple; and kind 3 and any other kind, by the first Integer of a Pair's second
        // element.
        switch (this.kind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues((String) ((kotlin.Pair) obj).getFirst(), (String) ((kotlin.Pair) obj2).getFirst());
            case 1:
                // Comparing an entry valued (5, x) with one valued (3, y) computes
                // compareValues(3, 5). That result is negative, so 5 sorts before 3.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((kotlin.Pair) ((Map.Entry) obj2).getValue()).getFirst(), (Integer) ((kotlin.Pair) ((Map.Entry) obj).getValue()).getFirst());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Sale) obj2).getCreatedAt(), ((Sale) obj).getCreatedAt());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((kotlin.Pair) ((kotlin.Pair) obj2).getSecond()).getFirst(), (Integer) ((kotlin.Pair) ((kotlin.Pair) obj).getSecond()).getFirst());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((kotlin.Triple) ((Map.Entry) obj2).getValue()).getSecond(), (Double) ((kotlin.Triple) ((Map.Entry) obj).getValue()).getSecond());
            case 5:
                return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((kotlin.Triple) ((Map.Entry) obj2).getValue()).getThird(), (Double) ((kotlin.Triple) ((Map.Entry) obj).getValue()).getThird());
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Product) obj).getName(), ((Product) obj2).getName());
            case 7:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Product) obj).getName(), ((Product) obj2).getName());
            case 8:
                return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((kotlin.Pair) ((Map.Entry) obj2).getValue()).getFirst(), (Double) ((kotlin.Pair) ((Map.Entry) obj).getValue()).getFirst());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((kotlin.Pair) ((kotlin.Pair) obj2).getSecond()).getFirst(), (Integer) ((kotlin.Pair) ((kotlin.Pair) obj).getSecond()).getFirst());
        }
    }
}
