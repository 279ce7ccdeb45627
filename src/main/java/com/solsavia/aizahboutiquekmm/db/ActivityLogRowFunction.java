/*
 * Adapts seven untyped arguments to ActivityLogQueries.createActivityLog, casting them in order to
 * Long, Long, String, Long, String, Long, String.
 */
package com.solsavia.aizahboutiquekmm.db;

import kotlin.jvm.functions.Function7;

public final class ActivityLogRowFunction implements Function7 {
    @Override // Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        return ActivityLogQueries.createActivityLog((Long) obj, (Long) obj2, (String) obj3, (Long) obj4, (String) obj5, (Long) obj6, (String) obj7);
    }
}
