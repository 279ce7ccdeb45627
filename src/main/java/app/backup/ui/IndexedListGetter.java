package app.backup.ui;

import java.util.List;

public final class IndexedListGetter implements kotlin.jvm.functions.Function1 {
    public final int index;

    public IndexedListGetter(List list, int i) {
        this.$tmp0_rcvr = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant only reads the item at the given position and yields no value
        int position = ((Number) obj).intValue();
        // A position outside the list throws IndexOutOfBoundsException. A valid read is discarded.
        this.$tmp0_rcvr.get(position);
        return null;
    }
    public final List $tmp0_rcvr;
}
