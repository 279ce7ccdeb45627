package com.solsavia.aizahboutiquekmm.db;

import H4.u_2;

public final class ActivityLogRowFunction implements u_2 {
    @Override // H4.u_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // Columns run Long, Long, String, Long, String, Long, String; nulls pass the casts.
        return ActivityLogQueries.createActivityLog((Long) obj, (Long) obj2, (String) obj3, (Long) obj4, (String) obj5, (Long) obj6, (String) obj7);
    }
}
